package com.gz.yhjy.common.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide 加载网络图片
 */
public class ImageManager {
    /** The application context, set by AppApplication. */
    public static Context mContext;

    public static void loadUrlImage(String url, ImageView imageView) {
        Glide.with(mContext).load(url).into(imageView);
    }

    /** Without cache, so a changed picture at the same url shows. */
    public static void loadUrlImage_no(String url, ImageView imageView) {
        Glide.with(mContext).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
}
