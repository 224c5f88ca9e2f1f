/*
 * Holds the account details and task counts for one user as plain fields behind unchecked getters
 * and setters. The counts do not share a type. countClaim, countEvaluation, countAuditEvaluation,
 * countComplaint, published and finished are ints that default to 0. countWaitAudit, countActive,
 * countWaitReceive, countFinished and countOrder are Strings that stay null until set and must be
 * parsed before any arithmetic.
 */
package com.privenia.warenq.bean;

public class DetailBean {
    private String phone;
    /**
     * qq, wx and email are typed Object, so they accept any value or null; callers must check the
     * runtime type, for example with instanceof String, before casting.
     */
    private Object qq;
    private Object wx;
    private Object email;
    /**
     * balance is kept as text exactly as set and is null until then; parse it before any
     * comparison or sum.
     */
    private String balance;
    /**
     * 用户等级:
     * （0.有效买手；1.铜牌买手；2.银牌买手；
     * 3.金牌买手；4.钻石买手；5.皇冠买手）
     */
    private int level;
    /**
     * 我的任务--领取任务
     */
    private int countClaim;

    /**
     * 我的任务--待审核
     */
    private String countWaitAudit;
    /**
     * 进行中的任务
     */
    private String countActive;

    /**
     * 待接单
     */
    private String countWaitReceive;

    /**
     * 已完成的任务
     */
    private String countFinished;

    /**
     * 我的任务--订单审核进度数量
     */
    private String countOrder;
    /**
     * 评价审核数量
     */
    private int countEvaluation;

    /**
     * 评价审核进度数量
     */
    private int countAuditEvaluation;
    /**
     * 投诉申诉数量
     */
    private int countComplaint;

    /**
     * 已发布
     */
    private int published;
    /**
     * 已完成
     */
    private int finished;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getQq() {
        return qq;
    }

    public void setQq(Object qq) {
        this.qq = qq;
    }

    public Object getWx() {
        return wx;
    }

    public void setWx(Object wx) {
        this.wx = wx;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getLevel() {
        return level;
    }

    /**
     * setLevel takes any int; nothing limits it to the 0–5 range listed on the field, and an
     * object whose level was never set reports 0.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getCountClaim() {
        return countClaim;
    }

    public void setCountClaim(int countClaim) {
        this.countClaim = countClaim;
    }

    /**
     * This returns a String while the neighbouring countClaim is an int. A null or non-numeric
     * value makes Integer.parseInt throw, so check it before converting.
     */
    public String getCountOrder() {
        return countOrder;
    }

    public void setCountOrder(String countOrder) {
        this.countOrder = countOrder;
    }


    public int getCountEvaluation() {
        return countEvaluation;
    }

    public void setCountEvaluation(int countEvaluation) {
        this.countEvaluation = countEvaluation;
    }


    public int getCountAuditEvaluation() {
        return countAuditEvaluation;
    }

    public void setCountAuditEvaluation(int countAuditEvaluation) {
        this.countAuditEvaluation = countAuditEvaluation;
    }

    public int getCountComplaint() {
        return countComplaint;
    }

    public void setCountComplaint(int countComplaint) {
        this.countComplaint = countComplaint;
    }




    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getPublished() {
        return published;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    /**
     * This is null until set. Comparing two of these String counts with compareTo orders them as
     * text, so "10" sorts before "9".
     */
    public String getCountWaitAudit() {
        return countWaitAudit;
    }

    public void setCountWaitAudit(String countWaitAudit) {
        this.countWaitAudit = countWaitAudit;
    }

    public String getCountActive() {
        return countActive;
    }

    public void setCountActive(String countActive) {
        this.countActive = countActive;
    }

    public String getCountWaitReceive() {
        return countWaitReceive;
    }

    public void setCountWaitReceive(String countWaitReceive) {
        this.countWaitReceive = countWaitReceive;
    }

    public String getCountFinished() {
        return countFinished;
    }

    public void setCountFinished(String countFinished) {
        this.countFinished = countFinished;
    }
}
