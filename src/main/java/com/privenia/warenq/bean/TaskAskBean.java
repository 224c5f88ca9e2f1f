/*
 * Holds one task's ask settings as eleven int fields: an id, goodsAround, and nine fields from
 * mainImg to payImg that share their names with the main group in ProfessionalAskBean. Every field
 * defaults to 0 and is read and written through plain accessors with no range checks.
 */
package com.privenia.warenq.bean;

public class TaskAskBean {

    /**
     * ProfessionalAskBean has neither id nor goodsAround, so only the nine shared fields have a
     * counterpart there.
     */
    private int id;
    private int goodsAround;
    private int mainImg;

    private int detailImg;
    private int scanEvaluation;
    private int scanAskAll;

    private int chat;
    private int putInCart;
    private int collect;
    private int collectShop;
    private int payImg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsAround() {
        return goodsAround;
    }

    /**
     * The setter takes any int, including negatives; no limit is applied.
     */
    public void setGoodsAround(int goodsAround) {
        this.goodsAround = goodsAround;
    }

    public int getMainImg() {
        return mainImg;
    }

    public void setMainImg(int mainImg) {
        this.mainImg = mainImg;
    }

    public int getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(int detailImg) {
        this.detailImg = detailImg;
    }

    public int getScanEvaluation() {
        return scanEvaluation;
    }

    public void setScanEvaluation(int scanEvaluation) {
        this.scanEvaluation = scanEvaluation;
    }

    public int getScanAskAll() {
        return scanAskAll;
    }

    public void setScanAskAll(int scanAskAll) {
        this.scanAskAll = scanAskAll;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public int getPutInCart() {
        return putInCart;
    }

    public void setPutInCart(int putInCart) {
        this.putInCart = putInCart;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getCollectShop() {
        return collectShop;
    }

    public void setCollectShop(int collectShop) {
        this.collectShop = collectShop;
    }

    /**
     * Like the other getters, this returns 0 when the field was never set.
     */
    public int getPayImg() {
        return payImg;
    }

    public void setPayImg(int payImg) {
        this.payImg = payImg;
    }
}
