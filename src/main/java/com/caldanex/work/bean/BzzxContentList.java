package com.caldanex.work.bean;

/** One question of the help centre with its answer; select tells whether it is expanded. */
public class BzzxContentList {
    private boolean select;
    private String title;
    private String content;

    public BzzxContentList(boolean select, String title, String content) {
        this.select = select;
        this.title = title;
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
