/*
 * Single-method callback passing a boolean open flag to its implementer.
 */
package com.gz.yhjy.common.inte;

public interface NeedOpenDrawerlayoutLis {
    void open(boolean open);
}
