/*
 * A plain id-and-name pair for one city inside a province's list, with only accessors.
 */
package com.privenia.warenq.bean;

/**
 * 城市: one entry of a province's cityList.
 */
public class CityListBean {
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
