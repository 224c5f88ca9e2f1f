/*
 * Generic reply envelope read by NetworkTransformer: code and msg tell how the call went, and data
 * holds the payload.
 */
package com.softgarden.baselibrary.network;

/** The server's reply envelope: code 0 is success, any other code carries the reason in msg. */
public class BaseBean<T> {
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

    public void setData(T data) {
        this.data = data;
    }
}
