/*
 * Holds a parsed reply made of a status code, a message and a Serializable list of records. Every
 * field in a record is text, including score and both time fields.
 */
package com.gz.yhjy.fuc.user.entity;

import java.io.Serializable;
import java.util.List;

public class CommissionTxEntity implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        /**
         * Held as text, so parse it before summing or comparing amounts.
         */
        public String score;
        public String state;
        public String member_id;
        public String ttime;
        public String member_msg;
        public String id;
        public String mtime;
        public String member_name;
        public String to_member_msg;
        public String money_type;
    }
}
