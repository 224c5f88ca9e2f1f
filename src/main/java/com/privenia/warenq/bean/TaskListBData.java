/*
 * Wraps one page of TaskListBBean rows in its records list.
 */
package com.privenia.warenq.bean;

import java.util.List;

/**
 * Page of published tasks (task/list-b, visit-task/list-b).
 */
public class TaskListBData {
    private List<TaskListBBean> records;

    public List<TaskListBBean> getRecords() {
        return records;
    }
}
