package com.gz.yhjy.common.util;

import java.util.regex.Pattern;

/**
 * 手机号校验：大陆（1 开头，第二位 3-9，共 11 位）或香港（5、6、8、9 开头的 8 位）号码
 */
public class PhoneFormatCheckUtils {

    public static boolean isPhoneLegal(String str) {
        return str != null && Pattern.matches("^(1[3-9]\\d{9}|[5689]\\d{7})$", str);
    }
}
