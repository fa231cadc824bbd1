// Stand-in for UMeng's UMImage: the image (drawable id or path/URL) handed to a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
