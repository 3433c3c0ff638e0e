package com.caldanex.work.bean;

/** The balance record list. */
public class BalanceRecordListBean {
    /** One balance change: its action, sign and amount, time and the balance after it. */
    public static class BalanceRecordListChildBean {
        private String action;
        private String action_zh;
        private String action_symbol;
        private String money;
        private String pay_time;
        private String all_money;

        public String getAction() {
            return action;
        }

        public String getAction_zh() {
            return action_zh;
        }

        public String getAction_symbol() {
            return action_symbol;
        }

        public String getMoney() {
            return money;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getAll_money() {
            return all_money;
        }
    }
}
