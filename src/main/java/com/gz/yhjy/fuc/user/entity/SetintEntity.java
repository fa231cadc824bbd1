/*
 * Pairs a label with an int image value, both set through the constructor.
 */
package com.gz.yhjy.fuc.user.entity;

public class SetintEntity {

    public String setname;
    public int set_img;


    public SetintEntity(String setname, int set_img) {
        this.setname = setname;
        this.set_img = set_img;
    }


}
