package com.caldanex.work.bean;

/** RedPurse/getFee: the area partner's and the technical fee rates on a red packet, in percent. */
public class Fee2Bean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String copartner_rate;
        private String red_technical_fee;

        public String getCopartner_rate() {
            return copartner_rate;
        }

        public String getRed_technical_fee() {
            return red_technical_fee;
        }
    }
}
