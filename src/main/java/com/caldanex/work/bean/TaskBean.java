package com.caldanex.work.bean;

/** One row of the task centre: icon, title, content, button text and state ("Y" done, "N" to do). */
public class TaskBean {
    private int icon;
    private String title;
    private String content;
    private String btntext;
    private String type;

    public TaskBean(int icon, String title, String content, String btntext, String type) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.btntext = btntext;
        this.type = type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBtntext() {
        return btntext;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
