/*
 * Mirrors a code, msg and data envelope: data carries the user's bean totals overall, for
 * yesterday and for today, and one page of records, each with an id, a Chinese label, a sign, a
 * bean amount and a time. Every value is text, and with getters only the fields are set
 * reflectively by name.
 */
package com.caldanex.work.bean;

import java.util.List;

/** UserBeansRecord/getBeansRecord: the user's bean totals and a page of bean records. */
public class BeansRecord {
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
        private String all_beans;
        private String beans_yesterday;
        private String beans_today;
        private List<ListBean> list;

        public String getAll_beans() {
            return all_beans;
        }

        public String getBeans_yesterday() {
            return beans_yesterday;
        }

        public String getBeans_today() {
            return beans_today;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String action_zh;
            /**
             * The sign is kept apart from beans, as in BalanceRecordBean.
             */
            private String action_symbol;
            private String beans;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getAction_zh() {
                return action_zh;
            }

            public String getAction_symbol() {
                return action_symbol;
            }

            public String getBeans() {
                return beans;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
