/*
 * Public-field holder for one review: realname, message, tx, the float start, the long addtime and
 * a list of picture strings.
 */
package com.gz.yhjy.fuc.shopmall.entity;

import java.util.List;

/**
 * 商品评价列表
 */
public class Goods_EvListEntity {

    public static class DataBean {
        public String realname;
        public String message;
        public String tx;
        public float start;
        public long addtime;
        public List<String> piclist;
    }
}
