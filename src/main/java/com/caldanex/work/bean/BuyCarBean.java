/*
 * Values are text, and with getters only and no setters the fields are set reflectively by name or
 * otherwise stay null.
 */
package com.caldanex.work.bean;

import java.util.List;

/** A shopping cart line: the goods, count, prices and chosen attributes. */
public class BuyCarBean {
    private String img;
    private String goods_name;
    private String num;
    private String price;
    private String old_price;
    private List<Selectbean> selectbeans;

    public String getImg() {
        return img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getOld_price() {
        return old_price;
    }

    public List<Selectbean> getSelectbeans() {
        return selectbeans;
    }
}
