package com.caldanex.work.bean;

/** RedPurse/getPayForm paid by Alipay: the signed order string handed to Alipay's PayTask. */
public class AlipayBean {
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
        private String pay_parameters;

        public String getPay_parameters() {
            return pay_parameters;
        }
    }
}
