package com.privenia.warenq.bean;

import java.util.List;

/**
 * Page of the members this member referred (popularize/referee).
 */
public class RefereeBean {
    private List<RefereeBean.RecordsBean> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public List<RefereeBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RefereeBean.RecordsBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * 一个被推广的会员
     */
    public static class RecordsBean {
        private int id;
        private String realName;
        private String phone;
        private int level;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
