package com.caldanex.work.bean;

/** An EventBus message: what happened ("share", "share2") and to which list row. */
public class MessageEvent {
    private final String message;
    private final int position;

    public MessageEvent(String message, int position) {
        this.message = message;
        this.position = position;
    }

    public String getMessage() {
        return message;
    }

    public int getPosition() {
        return position;
    }
}
