package com.caldanex.work.bean;

/** A chosen goods attribute value. */
public class Selectbean {
    private String value;

    public String getValue() {
        return value;
    }
}
