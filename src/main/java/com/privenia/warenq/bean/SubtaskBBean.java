/*
 * Holds one order row of a task: name, reward, goods count and price, account name, received time,
 * and proType as a string. Only id and name have setters.
 */
package com.privenia.warenq.bean;

/**
 * 子任务 (order row): proType empty for a normal task, "0" or "1" for advanced ones.
 */
public class SubtaskBBean {
    private int id;
    private String name;
    private double reward;
    private int goodsNumber;
    private double goodsPrice;
    private String accountName;
    private String receivedTime;
    /**
     * Compared as text, so a check must tell null and empty apart from "0" and "1".
     */
    private String proType;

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

    public double getReward() {
        return reward;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public String getProType() {
        return proType;
    }

}
