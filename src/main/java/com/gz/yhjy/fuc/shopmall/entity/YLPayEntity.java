/*
 * Public wrapper whose only payload is the string data.tn.
 */
package com.gz.yhjy.fuc.shopmall.entity;

/**
 * 银联支付流水号
 */
public class YLPayEntity {
    public DataBean data;

    public static class DataBean {
        public String tn;
    }
}
