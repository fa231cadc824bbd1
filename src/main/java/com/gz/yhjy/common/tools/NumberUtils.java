package com.gz.yhjy.common.tools;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 价格、时间戳、手机号
 */
public class NumberUtils {

    /** Two decimals, half up: 37.5 gives "37.50", 0.125 gives "0.13". */
    public static String formatPrice(double price) {
        return BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Same two-decimal form as formatPrice. */
    public static String formatPrice2(double price) {
        return formatPrice(price);
    }

    /** A unix time in seconds as yyyy-MM-dd. */
    public static String stampToDate1(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    /** An amount parseDouble reads: digits with at most one point ("12", "12.", ".5"); not "" or ".". */
    public static boolean isAmount(String s) {
        return s.matches("\\d+\\.?\\d*|\\.\\d+");
    }

    /** 11 位大陆手机号，1 开头，第二位 3-9 */
    public static boolean isMobileNum(String mobiles) {
        return mobiles != null && Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }
}
