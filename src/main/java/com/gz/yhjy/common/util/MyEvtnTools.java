/*
 * Event carrier pairing an int status with an optional payload; the one-argument constructor
 * leaves ob null.
 */
package com.gz.yhjy.common.util;

/*
* 事件传输中转对象
* */
public class MyEvtnTools {

    public int tempStatus = -1;
    public Object ob = null;


    public MyEvtnTools(int status)
    {
        tempStatus = status;
    }

    public MyEvtnTools(int status, Object ob)
    {
        tempStatus = status;
        this.ob = ob;
    }
}
