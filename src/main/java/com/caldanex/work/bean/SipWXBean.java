/*
 * Maps the WeChat Pay answer as a status code, a message and data, whose appParameters holds the
 * fields the WeChat Pay request needs.
 */
package com.caldanex.work.bean;

import com.google.gson.annotations.SerializedName;

/** UserSvipRecharge/svip paid by WeChat: the parameters of the WeChat Pay request. */
public class SipWXBean {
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
        private AppParametersBean appParameters;

        public AppParametersBean getAppParameters() {
            return appParameters;
        }

        public static class AppParametersBean {
            private String appid;
            /**
             * partnerid and timestamp are longs, unlike the other String fields, so they have to
             * be turned into text wherever the request takes strings.
             */
            private long partnerid;
            private String prepayid;
            /**
             * Gson reads the answer's "package" key into packagel, since package is a reserved
             * word in Java and cannot name a field.
             */
            @SerializedName("package")
            private String packagel;
            private String noncestr;
            private long timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public long getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackagel() {
                return packagel;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
