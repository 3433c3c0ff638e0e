/*
 * Maps the payment-form answer. Its data.pay_parameters carries the fields a WeChat Pay request
 * needs: app id, partner id, prepay id, package, nonce, timestamp and signature. The fields are
 * private with getters only, so a reflective mapper such as Gson fills them.
 */
package com.caldanex.work.bean;

import com.google.gson.annotations.SerializedName;

/** RedPurse/getPayForm paid by WeChat: the parameters of the WeChat Pay request. */
public class WXOrderBean {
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
        private PayParametersBean pay_parameters;

        public PayParametersBean getPay_parameters() {
            return pay_parameters;
        }

        public static class PayParametersBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field takes another name and this annotation maps
             * the JSON key package onto it.
             */
            @SerializedName("package")
            private String packagel;
            private String noncestr;
            /**
             * Kept as the string received, so it can be passed on without number conversion.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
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

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
