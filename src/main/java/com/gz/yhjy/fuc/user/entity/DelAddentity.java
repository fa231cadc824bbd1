package com.gz.yhjy.fuc.user.entity;

/**
 * Delete reply. The sample shows code 200, null data and a success message.
 */
public class DelAddentity {

    /**
     * code : 200
     * data : null
     * message : 删除成功
     */

    public int code;
    public Object data;
    public String message;
}
