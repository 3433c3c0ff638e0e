package com.caldanex.work.bean;

/** The backend's answer: code 0 is success, msg says why not, data carries the payload. */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
