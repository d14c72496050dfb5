package com.zenratro.apk.base;

/**
 * Envelope with a status flag (1 = success) instead of a code.
 */
public class Base2Result<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
