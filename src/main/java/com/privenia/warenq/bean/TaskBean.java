/*
 * Holds one task's goods data as plain fields read and written through unchecked accessors: two
 * prices, quantity, image id, title, remark and message.
 */
package com.privenia.warenq.bean;

/**
 * 任务bean
 */
public class TaskBean {

    /**
     * 商品型号logo
     */
    private int goodsImgId;

    /**
     * 商品数量
     */
    private int goodsNumber;

    /**
     * A free String; it stays null when unset.
     */
    private String message;

    /**
     * 下单价格
     */
    private double  goodsPrice;

    /**
     * 商品备注
     */
    private String goodsRemark;

    /**
     * 主店价格
     */
    private double  goodsShowPrice;
    /**
     * 商品标题
     */
    private String goodsTitle;

    /**
     * goodsPrice is a double, so a price such as 19.9 is held as the nearest binary fraction;
     * round or format it before display or equality tests.
     */
    public double  getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double  goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getGoodsImgId() {
        return goodsImgId;
    }

    public void setGoodsImgId(int goodsImgId) {
        this.goodsImgId = goodsImgId;
    }

    /**
     * goodsShowPrice is a separate double from goodsPrice; nothing here derives one from the other
     * or keeps them in step.
     */
    public double  getGoodsShowPrice() {
        return goodsShowPrice;
    }

    public void setGoodsShowPrice(double  goodsShowPrice) {
        this.goodsShowPrice = goodsShowPrice;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    /**
     * The setter accepts zero or negative counts, and an unset count reads 0.
     */
    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }
}
