/*
 * Holds a parsed reply whose data is one object of text fields plus an int gender, which reads 0
 * when absent.
 */
package com.gz.yhjy.fuc.user.entity;

public class UserInfoEntity {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String mobile;
        public String realname;
        public String birthday;
        public String sfz;
        public String bank;
        public String bank_number;
        public String gold;
        public String tx;
        public String hobby;
        public int gender;
        public String credit;
    }
}
