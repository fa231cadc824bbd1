/*
 * Holds a parsed address-list reply made of a status code, a message and a list of Serializable
 * saved addresses whose fields are text.
 */
package com.gz.yhjy.fuc.user.entity;

import java.io.Serializable;
import java.util.List;

public class AddressListEnt implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String address;
        public String area;
        public String city;
        public String deleted;
        public String id;
        /**
         * The one int field in the record, so a missing flag reads 0.
         */
        public int isdefault;
        public String mobile;
        public String openid;
        public String province;
        public String realname;
    }
}
