/*
 * Mutable static red, green and blue components that together form 0x218EE1.
 */
package com.gz.yhjy.common.tools;

public class RgbColor {
/*
* 218ee1
* */

    public static int R_color=0X21;
    public static int G_color=0X8e;
    public static int B_color=0Xe1;
}
