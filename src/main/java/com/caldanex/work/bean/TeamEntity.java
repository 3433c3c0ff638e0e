/*
 * A mutable row with the same nine fields as TeamBean.Teamlist1Bean, each with a getter and a
 * setter. Rows from either team level can be copied field by field into this one type for display.
 * Every field starts null until it is set, and nothing is validated or converted on the way in.
 */
package com.caldanex.work.bean;

/** One member row of the combined team list (both levels), built from TeamBean's two lists. */
public class TeamEntity {
    private String avatar;
    private String name;
    private String group_id;
    private String register_time;
    /**
     * No formatting or masking is applied; the setter stores the string exactly as given.
     */
    private String phone;
    /**
     * Kept as a string like the source bean's field, so copying needs no conversion.
     */
    private String effect;
    private String referrer_num;
    private String sex;
    private String zxl;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getReferrer_num() {
        return referrer_num;
    }

    public void setReferrer_num(String referrer_num) {
        this.referrer_num = referrer_num;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getZxl() {
        return zxl;
    }

    public void setZxl(String zxl) {
        this.zxl = zxl;
    }
}
