package com.caldanex.work.bean;

import java.util.List;

/** A page of hot goods, as ?c=Tbk&a=getHotGoodsList answers it. */
public class BkBean {
    public List<BKItem> list;

    public static class BKItem {
        public String goods_id;
        public String goods_name;
        /** The picture's URL. */
        public String pict_url;
        public String price;
        /** The coupon's value off the price. */
        public String coupon;
        public String volume;
    }
}
