/*
 * Holds only receivedTime, a String stored exactly as set and null until then.
 */
package com.privenia.warenq.bean;

public class SubTaskBean {
    private String receivedTime;

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }
}
