/*
 * Holds the latest version's id, versionName and updateSummary text; only id has a setter.
 */
package com.privenia.warenq.bean;

/**
 * 最新版本 (app-version/1).
 */
public class VersionBean {
    private int id;
    private String versionName;
    private String updateSummary;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateSummary() {
        return updateSummary;
    }

}
