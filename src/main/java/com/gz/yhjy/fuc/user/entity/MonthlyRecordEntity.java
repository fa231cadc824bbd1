/*
 * Holds a parsed reply made of a status code, a message and a Serializable list of records. Each
 * record pairs an amount held as text with a numeric addtime held in a long.
 */
package com.gz.yhjy.fuc.user.entity;

import java.io.Serializable;
import java.util.List;

public class MonthlyRecordEntity implements Serializable {

    /**
     * code : 200
     * data : [{"id":"2","member_id":"9","xfm_num":"14","addtime":1546321417,"remark":"提现积分换月"},{"id":"1","member_id":"9","xfm_num":"23.00","addtime":1546246766,"remark":"奖励信用卡"}]
     * message : 获取成功
     */

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * id : 2
         * member_id : 9
         * xfm_num : 14
         * addtime : 1546321417
         * remark : 提现积分换月
         */

        public String id;
        public String member_id;
        /**
         * Held as text, and the sample holds both "14" and "23.00", so parse it as a decimal;
         * parsing it as an int fails on the second value.
         */
        public String xfm_num;
        public long addtime;
        public String remark;
    }
}
