/*
 * Public-field holder for the order-confirmation payload, with no behaviour.
 */
package com.gz.yhjy.fuc.shopmall.entity;

import java.util.List;

/**
 * 确认订单: 商品, 配送方式, 支付方式
 */
public class PlaceOrderEntity {

    public static class DataBean {
        public List<AllgoodsBean> allgoods;
        /**
         * Delivery choices are keyed by an int id, unlike the string ids used by the other beans
         * in these entities, and each carries its own idSelect flag.
         */
        public List<DispatchBean> dispatch;
        public List<PaymentsBean> payments;

        public static class AllgoodsBean {
            public String thumb;
            public String title;
            public int total;
            public double marketprice;
        }

        public static class DispatchBean {
            public int id;
            public String dispatchname;
            public boolean idSelect;
        }

        public static class PaymentsBean {
            public String name;
            public String code;
        }
    }
}
