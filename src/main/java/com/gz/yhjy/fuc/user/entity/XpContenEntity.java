/*
 * Holds a parsed reply listing detail records whose fields are all text, including money, dateTime
 * and bxstate. The records are Serializable but the outer reply is not, so a record can be written
 * through Java serialization but the whole reply cannot.
 */
package com.gz.yhjy.fuc.user.entity;

import java.io.Serializable;
import java.util.List;

public class XpContenEntity {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        public String xpid;
        /**
         * Held as text, so parse it before any arithmetic.
         */
        public String money;
        public String card_4;
        public String bank_address;
        public String phone;
        public String store_name;
        public String proof_num;
        public String batch_num;
        public String store_num;
        public String terminal_num;
        public String dateTime;
        public String signature;
        public String reference_num;
        public String consume_type;
        public String xp_pic;
        public String auth_num;
        public String bxstate;
    }
}
