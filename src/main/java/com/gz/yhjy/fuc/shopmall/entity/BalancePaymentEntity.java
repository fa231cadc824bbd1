/*
 * Only the nested DataBean carries fields; the outer class is empty.
 */
package com.gz.yhjy.fuc.shopmall.entity;

/**
 * 创建订单的返回: 订单号和金额
 */
public class BalancePaymentEntity {

    public static class DataBean {
        public String orderid;
        public double price;
    }
}
