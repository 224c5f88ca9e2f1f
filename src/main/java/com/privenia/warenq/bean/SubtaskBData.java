/*
 * Wraps one page of SubtaskBBean rows in its records list.
 */
package com.privenia.warenq.bean;

import java.util.List;

/**
 * Page of sub-tasks (sub-task/list-b).
 */
public class SubtaskBData {
    private List<SubtaskBBean> records;

    public List<SubtaskBBean> getRecords() {
        return records;
    }
}
