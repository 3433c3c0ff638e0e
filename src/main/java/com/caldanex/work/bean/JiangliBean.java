package com.caldanex.work.bean;

import java.util.List;

/** A page of reward records: URL-encoded content and the time each was made. */
public class JiangliBean {
    private DataBean data;

    public static class DataBean {
        private List<ListBean> list;

        public static class ListBean {
            private String content;
            private String create_time;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
