/*
 * Generic message wrapper carrying an int code, a payload of any type, an optional Context and a
 * flag for a first entry. Each constructor fills a different subset of these, and the fields it
 * skips keep their defaults of false or null.
 */
package com.zenratro.apk.Entity;

import android.content.Context;

public class BaseMessage<T> {
    private int code;
    private boolean fristFlag;//是否是第一次进来
    private T Data;
    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null; only the Context constructor sets it, and setContext can add it later.
     */
    public BaseMessage(boolean fristFlag, int code, T data) {
        this.code = code;
        this.fristFlag = fristFlag;
        Data = data;
    }
    public BaseMessage(Context context, int code, T data) {
        this.code = code;
        this.context = context;
        Data = data;
    }

    /**
     * Leaves the payload null, for messages that carry only a code and the flag.
     */
    public BaseMessage(boolean fristFlag, int code) {
        this.code = code;
        this.fristFlag = fristFlag;
    }

    public int getCode() {
        return code;
    }
    public boolean isFristFlag() {
        return fristFlag;
    }
    public void setFristFlag(boolean fristFlag) {
        this.fristFlag = fristFlag;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    /**
     * The context is left out of the text, so two messages that differ only in context print the
     * same.
     */
    @Override
    public String toString() {
        return "BaseMessage{" +
                "code=" + code +
                ", fristFlag=" + fristFlag +
                ", Data=" + Data +
                '}';
    }

}
