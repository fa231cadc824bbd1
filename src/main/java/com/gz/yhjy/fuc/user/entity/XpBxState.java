/*
 * Holds a parsed reply with one data object made of an int state and a text tig; the sample shows
 * state 2.
 */
package com.gz.yhjy.fuc.user.entity;

public class XpBxState {

    /**
     * code : 200
     * data : {"state":2,"tig":""}
     * message : 获取成功
     */

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        /**
         * state : 2
         * tig :
         */

        public int state;
        public String tig;
    }
}
