/*
 * Pairs a label, an int image value and a URL string, all set through the constructor.
 */
package com.gz.yhjy.fuc.user.entity;

public class ConvenienceEntity {

    public String setname;
    public int set_img;

    public String open_url;

    public ConvenienceEntity(String setname, int set_img,String open_url) {
        this.setname = setname;
        this.set_img = set_img;
        this.open_url = open_url;
    }

}
