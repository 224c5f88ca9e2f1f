/*
 * Holds one set of answers. It is built from three parallel groups for other1, other2 and other3,
 * each a boolean flag plus title, image id, show price and three int counters. These are followed
 * by a main group of int fields, a question String and a type. All fields are set and read only
 * through plain accessors with no checks, and no group depends on another, so filling one leaves
 * the rest at their defaults.
 */
package com.privenia.warenq.bean;

public class ProfessionalAskBean {

    /**
     * Each flag defaults to false and is independent of its group's other fields. Setting
     * other1Title or other1Collect does not turn other1 on, and turning other1 off does not clear
     * them.
     */
    private boolean other1;
    private boolean other2;
    private boolean other3;
    private String other1Title;
    /**
     * Image ids here are ints, so an unset id reads 0 rather than null.
     */
    private int other1ImgId;

    /**
     * Show prices are Strings while the counters beside them are ints; a price stays null until
     * set and must be parsed before comparison.
     */
    private String other1ShowPrice;
    private int other1Collect;
    private int other1CollectShop;
    private int other1PutInCart;

    private String other2Title;
    private int other2ImgId;

    private String other2ShowPrice;
    private int other2Collect;
    private int other2CollectShop;
    private int other2PutInCart;

    private String other3Title;
    private int other3ImgId;

    private String other3ShowPrice;
    private int other3Collect;
    private int other3CollectShop;
    private int other3PutInCart;

    /**
     * These nine fields, from mainImg to payImg, use the same names as fields in TaskAskBean, but
     * nothing here links or copies values between the two classes.
     */
    private int mainImg;
    private int detailImg;
    private int scanEvaluation;
    private int scanAskAll;

    private int chat;
    /**
     * putInCart, collect and collectShop belong to the main group and are separate from the
     * per-group counters such as other1PutInCart, other1Collect and other1CollectShop.
     */
    private int putInCart;
    private int collect;
    private int collectShop;
    private int payImg;

    /**
     * question stays null and type stays 0 until set; type is a raw int with no range check.
     */
    private String question;
    private int type;

    /**
     * The boolean getters use the JavaBeans is-prefix, so a bean-property tool sees these
     * properties as other1, other2 and other3.
     */
    public boolean isOther1() {
        return other1;
    }

    public void setOther1(boolean other1) {
        this.other1 = other1;
    }

    public boolean isOther2() {
        return other2;
    }

    public void setOther2(boolean other2) {
        this.other2 = other2;
    }

    public boolean isOther3() {
        return other3;
    }

    public void setOther3(boolean other3) {
        this.other3 = other3;
    }

    public String getOther1Title() {
        return other1Title;
    }

    public void setOther1Title(String other1Title) {
        this.other1Title = other1Title;
    }

    public int getOther1ImgId() {
        return other1ImgId;
    }

    public void setOther1ImgId(int other1ImgId) {
        this.other1ImgId = other1ImgId;
    }

    /**
     * The price is returned as the stored text, so a value like "12.50" keeps its trailing zero;
     * parse it before doing sums.
     */
    public String getOther1ShowPrice() {
        return other1ShowPrice;
    }

    public void setOther1ShowPrice(String other1ShowPrice) {
        this.other1ShowPrice = other1ShowPrice;
    }

    public int getOther1Collect() {
        return other1Collect;
    }

    public void setOther1Collect(int other1Collect) {
        this.other1Collect = other1Collect;
    }

    public int getOther1CollectShop() {
        return other1CollectShop;
    }

    public void setOther1CollectShop(int other1CollectShop) {
        this.other1CollectShop = other1CollectShop;
    }

    public int getOther1PutInCart() {
        return other1PutInCart;
    }

    public void setOther1PutInCart(int other1PutInCart) {
        this.other1PutInCart = other1PutInCart;
    }

    /**
     * The other2 and other3 accessors mirror other1 field for field. Adding a field to one group
     * means adding it to the other two to keep the three alike.
     */
    public String getOther2Title() {
        return other2Title;
    }

    public void setOther2Title(String other2Title) {
        this.other2Title = other2Title;
    }

    public int getOther2ImgId() {
        return other2ImgId;
    }

    public void setOther2ImgId(int other2ImgId) {
        this.other2ImgId = other2ImgId;
    }

    public String getOther2ShowPrice() {
        return other2ShowPrice;
    }

    public void setOther2ShowPrice(String other2ShowPrice) {
        this.other2ShowPrice = other2ShowPrice;
    }

    public int getOther2Collect() {
        return other2Collect;
    }

    public void setOther2Collect(int other2Collect) {
        this.other2Collect = other2Collect;
    }

    public int getOther2CollectShop() {
        return other2CollectShop;
    }

    public void setOther2CollectShop(int other2CollectShop) {
        this.other2CollectShop = other2CollectShop;
    }

    public int getOther2PutInCart() {
        return other2PutInCart;
    }

    public void setOther2PutInCart(int other2PutInCart) {
        this.other2PutInCart = other2PutInCart;
    }

    public String getOther3Title() {
        return other3Title;
    }

    public void setOther3Title(String other3Title) {
        this.other3Title = other3Title;
    }

    public int getOther3ImgId() {
        return other3ImgId;
    }

    public void setOther3ImgId(int other3ImgId) {
        this.other3ImgId = other3ImgId;
    }

    public String getOther3ShowPrice() {
        return other3ShowPrice;
    }

    public void setOther3ShowPrice(String other3ShowPrice) {
        this.other3ShowPrice = other3ShowPrice;
    }

    public int getOther3Collect() {
        return other3Collect;
    }

    public void setOther3Collect(int other3Collect) {
        this.other3Collect = other3Collect;
    }

    public int getOther3CollectShop() {
        return other3CollectShop;
    }

    public void setOther3CollectShop(int other3CollectShop) {
        this.other3CollectShop = other3CollectShop;
    }

    public int getOther3PutInCart() {
        return other3PutInCart;
    }

    public void setOther3PutInCart(int other3PutInCart) {
        this.other3PutInCart = other3PutInCart;
    }

    /**
     * The main-group getters return the raw int, and any field never set gives 0.
     */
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

    public int getPayImg() {
        return payImg;
    }

    public void setPayImg(int payImg) {
        this.payImg = payImg;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
