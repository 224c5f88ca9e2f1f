/*
 * Wraps one page of RecordBean rows in its records list.
 */
package com.privenia.warenq.bean;

import java.util.List;

/**
 * Page of transaction records.
 */
public class RecordListBean {
    private List<RecordBean> records;

    public List<RecordBean> getRecords() {
        return records;
    }
}
