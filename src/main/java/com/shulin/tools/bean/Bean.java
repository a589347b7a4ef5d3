/*
 * Generic holder for a response with an integer code, a message and a typed payload. Each field is
 * 0 or null until its setter is called.
 */
package com.shulin.tools.bean;

/**
 * 接口返回的统一结构: code, msg, data
 */
public class Bean<T> {
    private int code;
    private String msg;
    private T data;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T data) {
        this.data = data;
    }
}
