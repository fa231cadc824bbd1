/*
 * Holds a version number and a download link as strings, read through getters; the outer class has
 * no fields.
 */
package com.gz.yhjy.fuc.main.entity;

/**
 * 版本信息: 版本号和下载地址
 */
public class VersionsEntity {

    public static class DataBean {
        private String number;
        private String url_down;

        public String getNumber() {
            return number;
        }

        public String getUrl_down() {
            return url_down;
        }
    }
}
