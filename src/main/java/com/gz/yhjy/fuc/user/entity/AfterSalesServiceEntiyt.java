/*
 * Carries one title string for a row, set once through the constructor.
 */
package com.gz.yhjy.fuc.user.entity;

public class AfterSalesServiceEntiyt {

    public String title_name;


    public AfterSalesServiceEntiyt(String title_name) {
        this.title_name = title_name;
    }
}
