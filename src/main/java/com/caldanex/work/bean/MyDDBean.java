/*
 * Maps a page of bean orders as a status code, a message and a DataBean whose list holds one
 * ListBean per order; no field records which status the page was asked for, so a caller has to
 * keep that itself.
 */
package com.caldanex.work.bean;

import java.util.List;

/** BeansOrder/getBeansOrderList: a page of the signed-in user's bean orders of one status. */
public class MyDDBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String order_num;
            /**
             * num, unit_price and pay_price are Strings; nothing here ties pay_price to num and
             * unit_price, so it is read as sent rather than recomputed.
             */
            private String num;
            private String unit_price;
            private String pay_price;
            private String create_time;
            /**
             * Both nicknames, buyer and seller, are kept on every order.
             */
            private String buy_nickname;
            private String sell_nickname;

            public String getId() {
                return id;
            }

            public String getOrder_num() {
                return order_num;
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

            public String getBuy_nickname() {
                return buy_nickname;
            }

            public String getSell_nickname() {
                return sell_nickname;
            }
        }
    }
}
