/*
 * Holds a parsed member-profile reply: a status, a message and one data object of member fields,
 * nearly all text, with the level summary nested as LevelBean. Unlike the level-info classes in
 * MembeDeclasEnt, LevelBean stores level_number as an int.
 */
package com.gz.yhjy.fuc.user.entity;

public class UserInfoData {

    public String message;
    public int code;
    /**
     * A single object that is null when absent, so check it before reading fields.
     */
    public DataBean data;

    public static class DataBean {

        public String id;
        public String number;
        public String name;
        public String qq;
        public String endtime;
        public String member_type;
        public String bank_type;
        public String alipay_name;
        public String bank_number;
        public String bank_address;
        public String alipay_nickname;
        public String member_phone;
        public String member_address;
        public String bank_member_name;
        public String active;
        public String login;
        public String status;
        public String score;
        public String score_total;
        public String team1;
        public String team2;
        public String team3;
        public String xfm;
        public String groupid;
        public String groupname;
        public String uptime;
        public String ymjl;
        /**
         * A nested object here, where LoginEntity keeps a plain text field under the same name, so
         * values cannot be copied directly between the two.
         */
        public LevelBean level;
        public String last_login_time;
        public String last_login_ip;
        public String reg_time;
        public String reg_ip;
        public String pid;
        public String uplevel;
        public String uplevelinfo;
        public String member_number;
        public String tx;
        public String member_v;
        public String post_state;
        /**
         * Typed Object, like post_desc and tpid, so check the runtime type before use.
         */
        public Object post_address;
        public Object  post_desc;
        public Object tpid;
        public String team_type;
        public String password;
        public String password2;


        /**
         * Apart from level_number, every count is text, so parse it before comparing. As strings,
         * "10" sorts before "9". The int level_number reads 0 both when the sample sends 0 and
         * when the field is absent.
         */
        public static class LevelBean {
            /**
             * level_number : 0
             * level_name : 暂无
             * zt_all : 0
             * zt_xf : 0
             * team1_all : 0
             * team1_xf : 0
             * team2_all : 0
             * team2_xf : 0
             * team3_all : 0
             * team3_xf : 0
             */

            public int level_number;
            public String level_name;
            public String zt_all;
            public String zt_xf;
            public String team1_all;
            public String team1_xf;
            public String team2_all;
            public String team2_xf;
            public String team3_all;
            public String team3_xf;

        }
    }
}
