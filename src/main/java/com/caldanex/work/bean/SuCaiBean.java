package com.caldanex.work.bean;

import java.util.List;

/**
 * One material article of ?c=BbsArticle&a=getArticleList; the answer itself has the same shape
 * and carries the page in list.
 */
public class SuCaiBean {
    private List<SuCaiBean> list;
    private String id;
    private String title;
    /** The text to share with the images. */
    private String mob_text;
    /** The images' URLs as "[a.jpg,b.jpg]". */
    private String mob_img;
    private String share_num;

    public List<SuCaiBean> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMob_text() {
        return mob_text;
    }

    public String getMob_img() {
        return mob_img;
    }

    public String getShare_num() {
        return share_num;
    }
}
