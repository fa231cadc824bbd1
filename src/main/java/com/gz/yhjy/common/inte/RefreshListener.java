/*
 * Single-method callback with no arguments, invoked to request a refresh.
 */
package com.gz.yhjy.common.inte;

public interface RefreshListener {

    void refresh();
}
