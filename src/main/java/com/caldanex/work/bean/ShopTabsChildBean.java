package com.caldanex.work.bean;

/** A shop category: name and icon. */
public class ShopTabsChildBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
