package com.privenia.warenq.bean;

/**
 * An existing evaluation: text plus up to five image slots. As the sample below shows, unused
 * slots are null, so each slot needs its own null check.
 */
public  class EvaluationExistsBean {

    /**
     * id : 7
     * type : 10
     * content : 文本内容啊
     * firstImgId : 204beef5-3a80-481b-bf53-bb15fefa8bc2.jpg
     * secondImgId : null
     * thirdImgId : null
     * fourthImgId : null
     * fifthImgId : null
     */

    private int id;
    /**
     * The sample above shows 10; no meaning for the values is defined here.
     */
    private int type;
    private String content;
    /**
     * Slots are filled from first to fifth in the sample, but nothing here forces that order, so a
     * later slot may be set while an earlier one is null.
     */
    private String firstImgId;
    private String secondImgId;
    private String thirdImgId;
    private String fourthImgId;
    private String fifthImgId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFirstImgId() {
        return firstImgId;
    }

    public void setFirstImgId(String firstImgId) {
        this.firstImgId = firstImgId;
    }

    public String getSecondImgId() {
        return secondImgId;
    }

    public void setSecondImgId(String secondImgId) {
        this.secondImgId = secondImgId;
    }

    public String getThirdImgId() {
        return thirdImgId;
    }

    public void setThirdImgId(String thirdImgId) {
        this.thirdImgId = thirdImgId;
    }

    public String getFourthImgId() {
        return fourthImgId;
    }

    public void setFourthImgId(String fourthImgId) {
        this.fourthImgId = fourthImgId;
    }

    public String getFifthImgId() {
        return fifthImgId;
    }

    public void setFifthImgId(String fifthImgId) {
        this.fifthImgId = fifthImgId;
    }
}
