/*
 * Holds one buyer's record as private fields, each read and written only through its paired getter
 * and setter, with no checks, conversion or derived values. Numeric codes are kept as raw ints, so
 * what a value means depends on the tables in the field comments. accountName, gender and
 * alwaysBuyCategory stay null until set.
 */
package com.privenia.warenq.bean;

/**
 * 与服务器约定的买手用户对象
 */
public class BuyersBean {
    /**
     * 身份id
     */
    private int id;

    /**
     * 买手状态(0:审核通过; 1:待审核; 2:审核失败; 3:封号中)
     */
    private int status;

    /**
     * 用户id
     */
    private int memberId;

    /**
     * 买手类别
     */
    private int categoryId;

    /**
     * 淘宝号
     */
    private String accountName;

    /**
     * 实名认证成功
     */
    private Object realNameImgId;

    /**
     * 买手禁用状态
     */
    private int disable;

    /**
     * 淘宝号绑定成功
     */
    private int taobaoAccountImgId;

    /**
     * 性别
     */
    private String gender;

    /**
     * 信用等级
     */
    private int creditLevel;

    /**
     * 等级图标
     */
    private int creditLevelImgId;

    /**
     * 年龄阶段(0:未知年龄; 1:幼年; 2:成年; 3:老年)
     */
    private int ageSpan;

    /**
     * 淘气值
     */
    private int taoqiValue;

    /**
     * 淘气值等级图标
     */
    private int taoqiImgId;

    /**
     * 常年所购商品品类
     */
    private String alwaysBuyCategory;

    /**
     * 是否可以花呗消费(0:未知状态;1:可以;2:不可以)
     */
    private int enableHuaBei;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw code with no range check. An object whose status was never set returns 0,
     * which the field's table lists as the approved code.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Unlike the int image ids such as taobaoAccountImgId, this is typed Object, so it may hold
     * any runtime type or null; check it with instanceof before casting.
     */
    public Object getRealNameImgId() {
        return realNameImgId;
    }

    public void setRealNameImgId(Object realNameImgId) {
        this.realNameImgId = realNameImgId;
    }

    /**
     * disable is a separate int from status; nothing here ties its value to status code 3 or keeps
     * the two in step.
     */
    public int getDisable() {
        return disable;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public int getTaobaoAccountImgId() {
        return taobaoAccountImgId;
    }

    public void setTaobaoAccountImgId(int taobaoAccountImgId) {
        this.taobaoAccountImgId = taobaoAccountImgId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
    }

    public int getCreditLevelImgId() {
        return creditLevelImgId;
    }

    public void setCreditLevelImgId(int creditLevelImgId) {
        this.creditLevelImgId = creditLevelImgId;
    }

    /**
     * When never set this returns 0, the unknown-age code in the field's table; values outside 0–3
     * pass through unchanged.
     */
    public int getAgeSpan() {
        return ageSpan;
    }

    public void setAgeSpan(int ageSpan) {
        this.ageSpan = ageSpan;
    }

    public int getTaoqiValue() {
        return taoqiValue;
    }

    public void setTaoqiValue(int taoqiValue) {
        this.taoqiValue = taoqiValue;
    }

    public int getTaoqiImgId() {
        return taoqiImgId;
    }

    public void setTaoqiImgId(int taoqiImgId) {
        this.taoqiImgId = taoqiImgId;
    }

    public String getAlwaysBuyCategory() {
        return alwaysBuyCategory;
    }

    public void setAlwaysBuyCategory(String alwaysBuyCategory) {
        this.alwaysBuyCategory = alwaysBuyCategory;
    }

    /**
     * As with ageSpan, the unset default 0 is the unknown code, and setEnableHuaBei accepts any
     * int, not just 0–2.
     */
    public int getEnableHuaBei() {
        return enableHuaBei;
    }

    public void setEnableHuaBei(int enableHuaBei) {
        this.enableHuaBei = enableHuaBei;
    }
}
