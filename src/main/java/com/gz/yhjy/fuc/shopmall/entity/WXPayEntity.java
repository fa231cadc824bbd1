/*
 * Read-only holder for a payment-order result: private fields with getters and no setters, so
 * callers read wx_paycode.prepay_id but cannot change it.
 */
package com.gz.yhjy.fuc.shopmall.entity;

/**
 * 微信支付下单返回
 */
public class WXPayEntity {

    public static class DataBean {
        private Wx_paycodeBean wx_paycode;

        public Wx_paycodeBean getWx_paycode() {
            return wx_paycode;
        }

        public static class Wx_paycodeBean {
            private String prepay_id;

            public String getPrepay_id() {
                return prepay_id;
            }
        }
    }
}
