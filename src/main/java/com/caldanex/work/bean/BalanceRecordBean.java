/*
 * Mirrors a code, msg and data envelope whose data holds one list of records, each with a Chinese
 * action label, a sign, an amount and a time, all as text. Placing action_symbol before money
 * gives the signed value, for example "-" and "12.50" give "-12.50".
 */
package com.caldanex.work.bean;

import java.util.List;

/** A page of the signed-in user's balance records as UserBalance/getBalanceRecord answers it. */
public class BalanceRecordBean {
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
        /**
         * Null if the reply has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String action_zh;
            /** "+" money in, "-" money out. */
            private String action_symbol;
            private String money;
            private String create_time;

            public String getAction_zh() {
                return action_zh;
            }

            public String getAction_symbol() {
                return action_symbol;
            }

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
