/*
 * Holds one balance change: income, pay and balance as doubles, plus a remark and a createTime
 * string. Only id and createTime have setters; the amounts are kept as received.
 */
package com.privenia.warenq.bean;

/**
 * 交易记录: income or pay (the other is 0), balance after it.
 */
public class RecordBean {
    private int id;
    private double income;
    private double pay;
    private double balance;
    private String remark;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getIncome() {
        return income;
    }

    public double getPay() {
        return pay;
    }

    public double getBalance() {
        return balance;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
