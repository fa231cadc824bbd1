/*
 * Holds tilte, img_path and num_tv, all set once through the constructor; the fields stay public
 * and can be changed later.
 */
package com.gz.yhjy.fuc.news.entity;

public class NewsEntity {
    public NewsEntity(String tilte,String img_path,int num_tv) {
        this.tilte = tilte;
        this.img_path = img_path;
        this.num_tv = num_tv;
    }
    public String tilte;
    public String img_path;
    public int num_tv;
}
