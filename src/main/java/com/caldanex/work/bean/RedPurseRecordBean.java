package com.caldanex.work.bean;

import java.util.List;

/**
 * The signed-in user's red packets as RedPurse/getRedPurseRecord answers it: type 1 those drawn
 * (map1 total received, map2 received today), type 2 those sent (map1 total paid, map2 drawers).
 */
public class RedPurseRecordBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String map1;
        private String map2;
        private List<ListBean> list;

        public String getMap1() {
            return map1;
        }

        public String getMap2() {
            return map2;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /** The packet's id on a sent row; "" on a drawn row, which names it by redpurse_id. */
            private String id;
            private String redpurse_id;
            private String nickname;
            private String avatar;
            private String content;
            private String img;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getRedpurse_id() {
                return redpurse_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
