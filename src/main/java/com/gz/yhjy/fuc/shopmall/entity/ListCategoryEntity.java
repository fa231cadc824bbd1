/*
 * Public-field holder for a two-level category tree, where only the ChildBean entries carry a
 * thumbnail.
 */
package com.gz.yhjy.fuc.shopmall.entity;

import java.util.List;

/**
 * 商品分类, child 为子分类
 */
public class ListCategoryEntity {

    public static class DataBean {
        public String id;
        public String name;
        public List<ChildBean> child;

        public static class ChildBean {
            public String id;
            public String name;
            public String thumb;
        }
    }
}
