/*
 * A plain id-and-name pair for one area, with no behaviour beyond its accessors.
 */
package com.privenia.warenq.bean;

/**
 * 地区: one entry of area/list.
 */
public class AreaBean {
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
