/*
 * Carries a result record's id and the subTaskId it belongs to; subTaskId has no setter.
 */
package com.privenia.warenq.bean;

/**
 * 代付任务的结果记录; its id is what the advanced submits send.
 */
public class ProfessionalResultBean {
    private int id;
    private int subTaskId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubTaskId() {
        return subTaskId;
    }

}
