/*
 * Public-field holder for the shop home page: adv entries pair a thumb with a link, and each
 * ListBeanX is a named section carrying its own product rows in the nested ListBean list.
 */
package com.gz.yhjy.fuc.shopmall.entity;

import java.util.List;

/**
 * 商城首页数据: 广告图和分类推荐商品
 */
public class ShopIndexDataEnt {

    public static class DataBean {
        public List<AdvBean> adv;
        public List<ListBeanX> list;

        public static class AdvBean {
            public String thumb;
            public String link;
        }

        public static class ListBeanX {
            public String id;
            public String name;
            public List<ListBean> list;

            public static class ListBean {
                public String id;
                public String thumb;
                public String title;
                public double marketprice;
                public double productprice;
            }
        }
    }
}
