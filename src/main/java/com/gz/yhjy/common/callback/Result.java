/*
 * Serializable response wrapper holding a status code, a payload of type T and a message.
 */
package com.gz.yhjy.common.callback;

import java.io.Serializable;

/**
 * 自定义解析基类
 */

public class Result<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public int code;
    public T data;
    public String message;
}
