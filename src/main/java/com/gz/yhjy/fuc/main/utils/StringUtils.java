/*
 * Builds a short place label from a city name and a district name.
 */
package com.gz.yhjy.fuc.main.utils;

public class StringUtils {

    /** 县级地区显示区县名，否则显示城市名，均去掉最后的“县/市”字。 */
    public static String extractLocation(final String city, final String district) {
        // Both names must be non-null and non-empty; e.g. a district "X县" gives "X", otherwise a
        // city "Y市" gives "Y".
        return district.contains("县") ? district.substring(0, district.length() - 1) : city.substring(0, city.length() - 1);
    }
}
