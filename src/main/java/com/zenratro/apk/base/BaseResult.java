package com.zenratro.apk.base;

/**
 * Envelope of every Callapi answer: app endpoints report code 200, media endpoints retcode 0,
 * wallpaper endpoints code 0; the payload comes as both body and data.
 */
public class BaseResult<T> {
    private int code;
    private int retcode;
    private String msg;
    private String message;
    private T body;
    private T data;

    public int getCode() {
        return code;
    }

    public int getRetcode() {
        return retcode;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }

    public T getData() {
        return data;
    }
}
