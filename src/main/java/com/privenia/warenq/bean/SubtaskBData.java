package com.privenia.warenq.bean;

import java.util.List;

/**
 * Page of sub-tasks (sub-task/list-b).
 */
public class SubtaskBData {
    private List<SubtaskBBean> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<SubtaskBBean> getRecords() {
        return records;
    }

    public void setRecords(List<SubtaskBBean> records) {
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
