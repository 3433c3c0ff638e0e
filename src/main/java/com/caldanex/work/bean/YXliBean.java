/*
 * Maps the influence-record answer: code and msg give the outcome, and data holds three totals and
 * a list of records. Each record carries a label, a sign, an amount and a time, all as strings.
 * Any summing or sorting must parse them first.
 */
package com.caldanex.work.bean;

import java.util.List;

/** UserEffectRecord/getEffectRecord: the user's influence totals and one page of records of a type. */
public class YXliBean {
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
        private String all_effect;
        private String effect_today;
        private String effect_month;
        /**
         * Null until the answer sets it; check it before iterating.
         */
        private List<ListBean> list;

        public String getAll_effect() {
            return all_effect;
        }

        public String getEffect_today() {
            return effect_today;
        }

        public String getEffect_month() {
            return effect_month;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String action_zh;
            /**
             * Held apart from effect; this class does not combine the two.
             */
            private String action_symbol;
            private String effect;
            private String create_time;

            public String getAction_zh() {
                return action_zh;
            }

            public String getAction_symbol() {
                return action_symbol;
            }

            public String getEffect() {
                return effect;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
