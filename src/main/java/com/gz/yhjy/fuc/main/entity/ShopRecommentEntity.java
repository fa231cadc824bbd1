/*
 * A plain holder of three strings: an image, a name and a price.
 */
package com.gz.yhjy.fuc.main.entity;

public class ShopRecommentEntity {


    public String img;


    public String name;

    public String price;
}
