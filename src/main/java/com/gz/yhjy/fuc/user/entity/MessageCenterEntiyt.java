/*
 * Holds a parsed reply listing Serializable messages. Each message has text fields, an int type
 * and a long addtime; the int and the long both read 0 when absent.
 */
package com.gz.yhjy.fuc.user.entity;

import java.io.Serializable;
import java.util.List;

public class MessageCenterEntiyt implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean  implements Serializable{

        public String to_member;
        public String openid;
        public String status;
        public int type;
        public String message;
        public long addtime;
    }
}
