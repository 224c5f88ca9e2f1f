/*
 * Holds the reply's code, msg and data as parsed; only data has a setter, so code and msg cannot
 * be changed afterwards.
 */
package com.privenia.warenq.bean;

/**
 * Reply of the picture upload, read with Gson: data is the new picture id.
 */
public class FileBean {
    private int code;
    private String msg;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
