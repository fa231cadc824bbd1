package com.gz.yhjy.common.config;

/**
 * 常量
 */
public class Constants {
    /** Default API address of the one-argument postData (the yhjy.api setting replaces its origin). */
    public static final String API_URL = "https://api.example/api.php";

    /** 请求方式 */
    public enum RequestMode {
        FRIST, LOAD_MORE, DEFAULT, CHILD, SEARCH
    }
}
