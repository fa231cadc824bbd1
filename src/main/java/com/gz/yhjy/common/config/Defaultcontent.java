/*
 * Mutable static defaults for shared content: link, text, title, and image, video and music
 * addresses, the four addresses being equal.
 */
package com.gz.yhjy.common.config;

public class Defaultcontent {
    public static String url = "http://cdn.app.example/app/";
    public static String text = "嘉联宝，一宝在手，想走就走";
    public static String title = "嘉联宝";
    public static String imageurl = "http://cdn.app.example/app/";
    public static String videourl = "http://cdn.app.example/app/";
    public static String musicurl = "http://cdn.app.example/app/";
}
