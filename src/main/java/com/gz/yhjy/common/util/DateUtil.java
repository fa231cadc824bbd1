package com.gz.yhjy.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtil {

    /** seconds: a unix time in seconds, shown in the default time zone. */
    public static String formatMills1000(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** 星期几 of a unix time in seconds. */
    public static String DateToWeek(long seconds) {
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
