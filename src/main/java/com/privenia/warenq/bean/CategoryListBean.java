/*
 * A plain id-and-name pair for one frequently bought category, with nothing beyond its accessors.
 */
package com.privenia.warenq.bean;

/**
 * 常买类目: one entry of always-buy-category/list.
 */
public class CategoryListBean {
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
