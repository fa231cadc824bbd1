/*
 * Pairs a title with an int image value set by the constructor. The fields are public, so they can
 * be read or changed both directly and through the getters and setters.
 */
package com.gz.yhjy.fuc.user.entity;

public class ShareEntity {
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIoc_img() {
        return ioc_img;
    }

    public void setIoc_img(int ioc_img) {
        this.ioc_img = ioc_img;
    }

    public String title;
    public int ioc_img;

    public ShareEntity(String title, int ioc_img) {
        this.title = title;
        this.ioc_img = ioc_img;
    }
}
