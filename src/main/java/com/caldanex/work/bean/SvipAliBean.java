package com.caldanex.work.bean;

/** UserSvipRecharge/svip paid by Alipay: the signed order string handed to Alipay's PayTask. */
public class SvipAliBean {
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
        private String appParameters;

        public String getAppParameters() {
            return appParameters;
        }
    }
}
