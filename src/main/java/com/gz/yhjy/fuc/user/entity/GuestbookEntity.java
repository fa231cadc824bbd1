/*
 * Holds a parsed reply listing messages. Each message is Serializable and has text fields, two
 * Object fields and a long addtime.
 */
package com.gz.yhjy.fuc.user.entity;

import java.io.Serializable;
import java.util.List;

public class GuestbookEntity implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        /**
         * Typed Object, so it takes any JSON value; check its runtime type before use.
         */
        public Object rmessage;
        public String openid;
        public Object rtime;
        public String title;
        public String status;
        public String message;
        public long addtime;
    }
}
