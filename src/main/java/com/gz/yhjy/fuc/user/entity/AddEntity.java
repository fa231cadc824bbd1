package com.gz.yhjy.fuc.user.entity;

/**
 * Add-address reply. A code other than 200, such as 402, comes with a message giving the reason,
 * e.g. the three-address limit.
 */
public class AddEntity {

    /**
     * code : 402
     * data : null
     * message : 地址最多可添加3条
     */

    public int code;
    public Object data;
    public String message;

}
