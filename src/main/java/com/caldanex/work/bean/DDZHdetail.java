/*
 * Maps the order-detail answer as a status code, a message and one nested DataBean; the order, its
 * poster and the viewer's balance all sit flat in that single object rather than in separate
 * parts.
 */
package com.caldanex.work.bean;

/**
 * BeansOrder/getOrderDetail: one request of the beans market, with the signed-in user's beans
 * (beans) and what selling into it takes from them (take_beans, the count plus the rate).
 */
public class DDZHdetail {
    /**
     * An int, so a missing code reads as 0, the same value Response treats as success.
     */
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
        private String id;
        private String order_num;
        private String user_id;
        private String avatar;
        private String nickname;
        private String beans_num;
        private String unit_price;
        private String pay_price;
        private String beans;
        private String rate;
        /**
         * take_beans is the one numeric field, a double, while beans and rate are Strings that
         * have to be parsed before any arithmetic with it; an absent key leaves it 0.0.
         */
        private double take_beans;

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

        public String getBeans_num() {
            return beans_num;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getBeans() {
            return beans;
        }

        public String getRate() {
            return rate;
        }

        public double getTake_beans() {
            return take_beans;
        }
    }
}
