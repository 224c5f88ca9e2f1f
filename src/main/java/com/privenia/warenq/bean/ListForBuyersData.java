/*
 * Wraps one page of complaint rows in its records list.
 */
package com.privenia.warenq.bean;

import java.util.List;

/**
 * Page of complaints.
 */
public class ListForBuyersData {
    private List<ListForBuyersBean> records;

    public List<ListForBuyersBean> getRecords() {
        return records;
    }
}
