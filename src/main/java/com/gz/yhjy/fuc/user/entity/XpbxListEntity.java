/*
 * Holds a parsed reply listing records that mix text amounts with numeric times and counts. In the
 * sample, addtime has ten digits while bxtime has thirteen, for example 1546328300 against
 * 1546341153000, so the two longs differ by about a factor of 1000 and must not be compared
 * directly. num is an int, such as 5 or 20.
 */
package com.gz.yhjy.fuc.user.entity;

import java.util.List;

public class XpbxListEntity {

    /**
     * code : 200
     * data : [{"id":"1","member_id":"9","apply_price":"20200","bx_times":"0","addtime":1546328300,"price":"2020","state":"0","num":5,"bxtime":1546341153000,"consume_type":"线下消费"},{"id":"2","member_id":"9","apply_price":"393","bx_times":"0","addtime":1546328487,"price":"63","state":"0","num":20,"bxtime":1546341153000,"consume_type":"线下消费"}]
     * message : 获取成功
     */

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * member_id : 9
         * apply_price : 20200
         * bx_times : 0
         * addtime : 1546328300
         * price : 2020
         * state : 0
         * num : 5
         * bxtime : 1546341153000
         * consume_type : 线下消费
         */

        public String id;
        public String member_id;
        /**
         * Held as text, such as "20200" in the sample, so parse it before adding amounts.
         */
        public String apply_price;
        public String bx_times;
        public long addtime;
        public String price;
        public String state;
        public int num;
        /**
         * Not present in the sample, so it stays null when the reply leaves it out.
         */
        public String message;
        public long bxtime;
        public String consume_type;
    }
}
