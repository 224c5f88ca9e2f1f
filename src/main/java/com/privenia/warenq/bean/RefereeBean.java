/*
 * Wraps one page of referred members in records, each a nested RecordsBean.
 */
package com.privenia.warenq.bean;

import java.util.List;

/**
 * Page of the members this member referred (popularize/referee).
 */
public class RefereeBean {
    private List<RefereeBean.RecordsBean> records;

    public List<RefereeBean.RecordsBean> getRecords() {
        return records;
    }

    /**
     * One referred member: id, real name, phone, level and registration time, all with getters
     * only.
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

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public int getLevel() {
            return level;
        }

        public String getCreateTime() {
            return createTime;
        }

    }
}
