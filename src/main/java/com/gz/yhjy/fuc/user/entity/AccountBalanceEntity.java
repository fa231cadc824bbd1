/*
 * Holds a parsed server reply made of a status code, a message and a list of bonus records. Both
 * the records and the reply are Serializable.
 */
package com.gz.yhjy.fuc.user.entity;

import java.io.Serializable;
import java.util.List;

public class AccountBalanceEntity implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String bonus_num;
        public String id;
        public String is_view;
        public String member_id;
        public String member_name;
        public String order_id;
        public Object to_member_id;
        public Object to_member_name;
        /**
         * Held as a long, unlike the text fields around it, so it reads 0 when the reply omits it.
         */
        public long add_time;
        public String bonus_name;
        public String bonus_type;
    }
}
