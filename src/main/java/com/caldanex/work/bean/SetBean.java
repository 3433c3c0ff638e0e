package com.caldanex.work.bean;

/** The market's shortcut grid. */
public class SetBean {
    /** One shortcut: its icon (a path on the image host) and its name. */
    public static class Item {
        public String icon;
        public String name;

        public Item(String icon, String name) {
            this.icon = icon;
            this.name = name;
        }
    }
}
