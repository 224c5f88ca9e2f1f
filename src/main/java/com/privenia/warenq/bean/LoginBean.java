package com.privenia.warenq.bean;

/**
 * 登录参数: username, password and type (the remember flag).
 */
public class LoginBean {
    private String username;
    private String password;
    private int type;

    public LoginBean(String username, String password, int type) {
        this.username = username;
        this.password = password;
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public int getType() {
        return type;
    }
}
