package com.privenia.warenq.bean;

import java.util.List;

/**
 * Page of published tasks (task/list-b, visit-task/list-b).
 */
public class TaskListBData {
    private List<TaskListBBean> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<TaskListBBean> getRecords() {
        return records;
    }

    public void setRecords(List<TaskListBBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
