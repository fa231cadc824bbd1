/*
 * Holds the flat member record with no code or message wrapper, and the class is not Serializable.
 * Every field is text except post_address, post_desc and tpid, which are typed Object and take
 * whatever JSON value arrives. Numeric-looking values such as score and level must therefore be
 * parsed before they are used in arithmetic.
 */
package com.gz.yhjy.fuc.user.entity;

public class LoginEntity {

    public String id;
    public String pid;
    public String endtime;
    public String member_number;
    public String number;
    public String password;
    public String password2;
    public String name;
    public String qq;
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
    public String last_login_time;
    public String reg_ip;
    public String last_login_ip;
    public String post_state;
    /**
     * Typed Object rather than String, like post_desc and tpid, so check the runtime type before
     * treating the value as text.
     */
    public Object post_address;
    public Object post_desc;
    public String team1;
    public String team2;
    public String team3;
    public String xfm;
    public String groupid;
    public Object tpid;
    public String groupname;
    public String uptime;
    public String ymjl;
    public String level;
    public String uplevel;
    public String uplevelinfo;
    public String member_v;
    public String team_type;
    public String reg_time;
    public String token;
    public String menu_key;
    public String power_key;
}
