/*
 * Groups a task, its search settings and its taskAsk into one object, with disabledArea beside
 * them as a raw string. Each part is a separate bean reached through its own getter and setter.
 */
package com.privenia.warenq.bean;

/**
 * 与服务器约定的任务对象
 */
public class ShowWrapperBean {
    /**
     * 任务
     */
    private TaskBean task;

    /**
     * 给任务中商品颜色尺码等属性赋值的
     */
    private TaskSearchBean taskSearch;

    private TaskAskBean taskAsk;

    /**
     * Leaves every part null until it is set.
     */
    public ShowWrapperBean() {

    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public TaskSearchBean getTaskSearch() {
        return taskSearch;
    }

    public void setTaskSearch(TaskSearchBean taskSearch) {
        this.taskSearch = taskSearch;
    }

    public TaskAskBean getTaskAsk() {
        return taskAsk;
    }

    public void setTaskAsk(TaskAskBean taskAsk) {
        this.taskAsk = taskAsk;
    }

    /**
     * Kept as a plain String, exactly as received; nothing here splits or checks it.
     */
    private String disabledArea;

    public String getDisabledArea() {
        return disabledArea;
    }

    public void setDisabledArea(String disabledArea) {
        this.disabledArea = disabledArea;
    }
}
