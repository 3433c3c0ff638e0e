package com.caldanex.work.bean;

import java.util.List;

/** One section of the help centre: its index, its title and its questions. */
public class BzzxContentTitle {
    private int index;
    private String title;
    private List<BzzxContentList> contentLists;

    public BzzxContentTitle(int index, String title, List<BzzxContentList> contentLists) {
        this.index = index;
        this.title = title;
        this.contentLists = contentLists;
    }

    public String getTitle() {
        return title;
    }

    public List<BzzxContentList> getContentLists() {
        return contentLists;
    }
}
