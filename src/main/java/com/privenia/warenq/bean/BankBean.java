/*
 * A plain id-and-name pair for one bank, with no behaviour beyond its accessors.
 */
package com.privenia.warenq.bean;

/**
 * 银行: one entry of bank/list.
 */
public class BankBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
