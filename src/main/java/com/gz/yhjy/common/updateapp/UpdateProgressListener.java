/*
 * Download callbacks for start, int progress updates, success and error.
 */
package com.gz.yhjy.common.updateapp;

/*
* 下载中监听
* */

public interface UpdateProgressListener {
    void start();
    void update(int pro);
    void success();
    void error();


}
