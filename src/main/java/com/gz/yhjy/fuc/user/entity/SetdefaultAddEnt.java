package com.gz.yhjy.fuc.user.entity;

/**
 * Set-default reply. The sample shows code 200, null data and a success message.
 */
public class SetdefaultAddEnt {

    /**
     * code : 200
     * data : null
     * message : 修改成功
     */

    public int code;
    public Object data;
    public String message;

}
