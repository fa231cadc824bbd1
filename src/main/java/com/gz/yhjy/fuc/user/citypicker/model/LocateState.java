/*
 * Defines the int codes for a location lookup that is running, has failed or has succeeded; the
 * codes are compared by value.
 */
package com.gz.yhjy.fuc.user.citypicker.model;

public class LocateState {
    /** 定位中 **/
    public static final int LOCATING = 111;

    /** 定位失败 **/
    public static final int FAILED = 666;

    /** 定位成功 **/
    public static final int SUCCESS = 888;
}
