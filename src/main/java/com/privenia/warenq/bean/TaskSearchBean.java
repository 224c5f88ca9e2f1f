/*
 * Holds a task's search settings: the keyword in value, an int sortBy, the price bounds priceGt
 * and priceLt, and an address string. Only id and value have setters.
 */
package com.privenia.warenq.bean;

/**
 * 任务的搜索设置: keyword, sort, price range, ship-from address.
 */
public class TaskSearchBean {
    private int id;
    private String value;
    private int sortBy;
    private double priceGt;
    private double priceLt;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSortBy() {
        return sortBy;
    }

    public double getPriceGt() {
        return priceGt;
    }

    public double getPriceLt() {
        return priceLt;
    }

    public String getAddress() {
        return address;
    }

}
