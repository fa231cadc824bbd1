/*
 * Holds a response whose data carries only one msg string.
 */
package com.gz.yhjy.fuc.merchants.entity;

public class SendCode {
    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public String msg;
    }
}
