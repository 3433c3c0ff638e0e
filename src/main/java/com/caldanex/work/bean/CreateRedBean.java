package com.caldanex.work.bean;

/** RedPurse/addRedPurse's data: the id of the new (unpaid) red packet. */
public class CreateRedBean {
    private String redpurse_id;

    public String getRedpurse_id() {
        return redpurse_id;
    }
}
