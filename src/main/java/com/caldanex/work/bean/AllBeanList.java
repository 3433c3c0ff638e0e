/*
 * Mirrors a reply envelope of code, msg and data. With private fields, getters only and no
 * constructor, the values can only be set reflectively, as JSON mappers do by field name, so each
 * name must match the reply's key exactly, the spelling historyNeedTotol included. Every figure
 * and amount is kept as text, and fields absent from the reply stay null.
 */
package com.caldanex.work.bean;

import java.util.List;

/** BeansOrder/getAllBeansList: the day's figures of the beans market and a page of open requests. */
public class AllBeanList {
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
         * The market's figures for yesterday and today; null if the reply leaves them out.
         */
        private BeansModularBean beans_modular;
        /**
         * One page of open requests, in the order the reply lists them.
         */
        private List<ListBean> list;

        public BeansModularBean getBeans_modular() {
            return beans_modular;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class BeansModularBean {
            private String yesterdayBeansValue;
            private String todayBeansValue;
            private String todayIndex;
            /**
             * Keeps the reply's spelling; renaming the field would leave it null after mapping.
             */
            private String historyNeedTotol;
            private String todayTransfersTotal;

            public String getYesterdayBeansValue() {
                return yesterdayBeansValue;
            }

            public String getTodayBeansValue() {
                return todayBeansValue;
            }

            public String getTodayIndex() {
                return todayIndex;
            }

            public String getHistoryNeedTotol() {
                return historyNeedTotol;
            }

            public String getTodayTransfersTotal() {
                return todayTransfersTotal;
            }
        }

        public static class ListBean {
            private String id;
            private String order_num;
            private String user_id;
            private String avatar;
            private String nickname;
            /**
             * Count, unit price and payment are all text; pay_price is stored as sent, not
             * computed from num and unit_price.
             */
            private String num;
            private String unit_price;
            private String pay_price;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNum() {
                return num;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getPay_price() {
                return pay_price;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
