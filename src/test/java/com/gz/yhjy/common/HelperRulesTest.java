package com.gz.yhjy.common;

import com.gz.yhjy.common.tools.NumberUtils;
import com.gz.yhjy.common.util.DateUtil;
import com.gz.yhjy.common.util.PhoneFormatCheckUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The own helpers' rules the screens show prices, dates and phone checks by. */
public class HelperRulesTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    @Before
    public void china() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Locale.setDefault(Locale.CHINA);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void pricesHaveTwoDecimalsRoundedHalfUp() {
        assertEquals("37.50", NumberUtils.formatPrice(37.5));
        // 3.005 is a little under 3.005 as a double: rounding its decimal form, half up, gives 3.01.
        assertEquals("3.01", NumberUtils.formatPrice(3.005));
    }

    @Test
    public void phoneChecks() {
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("13800138000"));
        assertTrue(NumberUtils.isMobileNum("13800138000"));
        for (String bad : new String[]{"12800138000", null}) {
            assertFalse(bad, PhoneFormatCheckUtils.isPhoneLegal(bad));
            assertFalse(bad, NumberUtils.isMobileNum(bad));
        }
        // Hong Kong numbers pass the register check only.
        assertTrue(PhoneFormatCheckUtils.isPhoneLegal("51234567"));
        assertFalse(NumberUtils.isMobileNum("51234567"));
    }

    @Test
    public void serverTimesAreSecondsShownInLocalTime() {
        // 1700000000 s = 2023-11-14 22:13:20 UTC, a Wednesday morning in China.
        assertEquals("2023-11-15 06:13:20", DateUtil.formatMills1000(1700000000L, "yyyy-MM-dd HH:mm:ss"));
        assertEquals("星期三", DateUtil.DateToWeek(1700000000L));
        assertEquals("2023-11-15", NumberUtils.stampToDate1("1700000000"));
    }
}
