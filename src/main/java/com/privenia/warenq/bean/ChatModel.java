/*
 * Holds one chat message in two independent field sets. name, content, createTime and type are
 * filled through setters after the no-arg constructor, while message text, sender side, send
 * status and head are filled by the four-argument constructor. Nothing copies between the sets, so
 * getContent and getmMsg return separate values.
 */
package com.privenia.warenq.bean;

public class ChatModel {
    private String name, content,createTime;
    private int type;

    /**
     * These three are public, so callers may write them directly as well as through the setters
     * below.
     */
    public String mMsg;
    public UserType mUserType;
    public SendStatus mSendStatus;
    private String userHead;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public ChatModel() {
    }

    /**
     * This constructor leaves name, content and createTime null and type 0.
     */
    public ChatModel(String msg, UserType userType, SendStatus sendStatus, String userHead) {
        mMsg = msg;
        mUserType = userType;
        mSendStatus = sendStatus;
        this.userHead = userHead;
    }
    public String getmMsg() {
        return mMsg;
    }

    public void setmMsg(String mMsg) {
        this.mMsg = mMsg;
    }
    public SendStatus getmSendStatus() {
        return mSendStatus;
    }

    public void setmSendStatus(SendStatus mSendStatus) {
        this.mSendStatus = mSendStatus;
    }

    public UserType getmUserType() {
        return mUserType;
    }

    public void setmUserType(UserType mUserType) {
        this.mUserType = mUserType;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    /**
     * 发送消息者类型
     * 0-其他人
     * 1-我的消息
     * */
    public enum UserType{
        /**
         * Other has ordinal 0 and Me ordinal 1; inserting a constant before them shifts both.
         */
        Other,Me
    }
    /**
     * 消息发送状态
     * */
    public enum SendStatus{
        Success,Failure
    }
}
