package com.gz.yhjy.fuc.user.entity;

import java.util.List;

/**
 * Holds a parsed list of region entries, with the status in result as text and the entries in
 * info. In the sample, all 34 entries have level 1 and parent_id "0".
 */
public class ProvinceEntity {

    /**
     * msg : success
     * result : 200
     * info : [{"id":"1","level":1,"name":"北京","parent_id":"0"},{"id":"2","level":1,"name":"上海","parent_id":"0"},{"id":"3","level":1,"name":"天津","parent_id":"0"},{"id":"4","level":1,"name":"重庆","parent_id":"0"},{"id":"5","level":1,"name":"辽宁","parent_id":"0"},{"id":"6","level":1,"name":"吉林","parent_id":"0"},{"id":"7","level":1,"name":"黑龙江","parent_id":"0"},{"id":"8","level":1,"name":"内蒙古","parent_id":"0"},{"id":"9","level":1,"name":"河北","parent_id":"0"},{"id":"10","level":1,"name":"河南","parent_id":"0"},{"id":"11","level":1,"name":"山东","parent_id":"0"},{"id":"12","level":1,"name":"山西","parent_id":"0"},{"id":"13","level":1,"name":"江苏","parent_id":"0"},{"id":"14","level":1,"name":"湖南","parent_id":"0"},{"id":"15","level":1,"name":"陕西","parent_id":"0"},{"id":"16","level":1,"name":"安徽","parent_id":"0"},{"id":"17","level":1,"name":"浙江","parent_id":"0"},{"id":"18","level":1,"name":"福建","parent_id":"0"},{"id":"19","level":1,"name":"贵州","parent_id":"0"},{"id":"20","level":1,"name":"甘肃","parent_id":"0"},{"id":"21","level":1,"name":"青海","parent_id":"0"},{"id":"22","level":1,"name":"台湾","parent_id":"0"},{"id":"23","level":1,"name":"广东","parent_id":"0"},{"id":"24","level":1,"name":"广西","parent_id":"0"},{"id":"25","level":1,"name":"海南","parent_id":"0"},{"id":"26","level":1,"name":"湖北","parent_id":"0"},{"id":"27","level":1,"name":"四川","parent_id":"0"},{"id":"28","level":1,"name":"宁夏","parent_id":"0"},{"id":"29","level":1,"name":"西藏","parent_id":"0"},{"id":"30","level":1,"name":"新疆","parent_id":"0"},{"id":"31","level":1,"name":"云南","parent_id":"0"},{"id":"32","level":1,"name":"香港","parent_id":"0"},{"id":"33","level":1,"name":"澳门","parent_id":"0"},{"id":"34","level":1,"name":"其他","parent_id":"0"}]
     */

    public String msg;
    /**
     * Status held as text, such as "200" in the sample, unlike the int code fields elsewhere, so
     * compare it with equals("200") and not with ==.
     */
    public String result;
    public List<InfoBean> info;

    /**
     * Entries keep the order of the reply. Ids are text, so sorting them as strings would put "10"
     * before "2".
     */
    public static class InfoBean {
        /**
         * id : 1
         * level : 1
         * name : 北京
         * parent_id : 0
         */

        public String id;
        /**
         * Held as an int, so a missing level reads 0; every sample entry has 1.
         */
        public int level;
        public String name;
        /**
         * Held as text; every sample entry holds "0", so compare it with equals.
         */
        public String parent_id;
    }
}
