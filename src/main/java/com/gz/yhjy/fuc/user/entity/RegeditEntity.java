/*
 * Holds a parsed reply whose data is one object of text fields plus three ints, each of which
 * reads 0 when absent.
 */
package com.gz.yhjy.fuc.user.entity;

public class RegeditEntity {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {

        public String openid;
        public String token;
        public String mobile;
        public String pwd;
        public int status;
        public int createtime;
        public int istemplate;
    }
}
