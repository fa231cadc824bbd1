/*
 * Stores Serializable values in a disk LRU cache keyed by URL and reads them back, with the helper
 * created lazily through getMHelper. Every public operation goes through that getter, so no disk
 * access happens until the first read, write or removal.
 */
package com.gz.yhjy.common.util.cacheutil;

import android.content.Context;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.Serializable;

public class CacheUtil {

    private DiskLruCacheHelper mHelper;
    private Context context;

    public CacheUtil(Context context) {
        this.context = context;
    }

    /**
     * Creates the helper once; if construction throws IOException the trace is printed, null is
     * returned and the next call tries again.
     */
    public DiskLruCacheHelper getMHelper() {
        try {
            if (mHelper == null) {
                mHelper = new DiskLruCacheHelper(context);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mHelper;
    }

    public Observable<String> doOnBackgroundCacheData(final String url, final Serializable response) {
        // cacheData runs when the Observable is subscribed to, on the thread the caller subscribes
        // on (e.g. subscribeOn(Schedulers.io())), and emits its "ok".
        return Observable.fromCallable(() -> this.cacheData(url, response));
    }

    public void removeKey(String key) {
        this.getMHelper().remove(key);
    }

    public String cacheData(String url, Serializable data) {
        getMHelper().put(url, data);
        return "ok";
    }

    public String cacheFirstData(String url, Serializable data) {
        getMHelper().put(url, data);
        return "ok";
    }

    public Serializable getCacheData(String url) {
        return getMHelper().getAsSerializable(url);
    }
}
