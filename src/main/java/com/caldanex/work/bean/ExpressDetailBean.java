package com.caldanex.work.bean;

import java.util.List;

/** A parcel's tracking. */
public class ExpressDetailBean {
    public static class Item {
        public List<Child> list;

        /** One tracking step: its time and description. */
        public static class Child {
            public String datetime;
            public String remark;
        }
    }
}
