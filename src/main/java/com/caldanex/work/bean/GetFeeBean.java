/*
 * Wraps a status code, a message and a DataBean whose list holds one entry per SVIP plan.
 */
package com.caldanex.work.bean;

import java.util.List;

/** UserSvipRecharge/getFee: the SVIP plans and their fees, in plan order (type 1, 2, 3). */
public class GetFeeBean {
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
            /**
             * The fee is an entry's only field, so a plan is known just by its list position:
             * index 0 is type 1.
             */
            private String fee;

            public String getFee() {
                return fee;
            }
        }
    }
}
