/*
 * Holds a response whose data has two strings, zcjd and article.
 */
package com.gz.yhjy.fuc.news.entity;

public class NewsZcEntity {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public String zcjd;
        public String article;
    }
}
