/*
 * Distinct int event codes numbered 1 through 10, each a compile-time constant, so they can be
 * used as switch case labels when matching an incoming code.
 */
package com.gz.yhjy.common.util;

public class MeventKey {

    public static final int OUTLOGIN  = 1;
    public static final int LOGINSUCCESS  = 2;
    public static final int CREATEORDERSUCCESS  = 3;
    public static final int ORDERUPDATE  = 4;
    public static final int UPDATEUSERINFO  = 5;
    public static final int UPDATEEVORDER  = 6;
    public static final int ONSFALIS  = 7;
    public static final int SDORINGEL  = 8;
    public static final int REFRESHFOLDER  = 9;
    public static final int HOMEDATA  = 10;




}
