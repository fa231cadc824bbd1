package com.gz.yhjy.fuc.user.entity;

/**
 * Verification-code reply. The sample has null data, so only code and message carry anything.
 */
public class CodeEntity {

    /**
     * code : 200
     * data : null
     * message : 获取验证码成功
     */

    public int code;
    public Object data;
    public String message;

}
