/*
 * Describes one complaint row: its id, the subTaskId it concerns, the task name and the creation
 * time as a string. subTaskId and taskName have getters only.
 */
package com.privenia.warenq.bean;

/**
 * 投诉: one complaint of complaint/listForBuyers.
 */
public class ListForBuyersBean {
    private int id;
    private int subTaskId;
    private String taskName;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubTaskId() {
        return subTaskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
