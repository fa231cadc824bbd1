/*
 * Screen size lookups, and reading a file into base64 text.
 */
package com.gz.yhjy.common.tools;

import android.content.Context;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 屏幕尺寸、图片转 base64
 */
public class Tools {

    public static int getScreenWidth(Context context) {
        // Pixels from the current display metrics, so width and height trade places when the
        // orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The file's bytes as one line of base64; null when it can't be read. */
    public static String imageToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            // The buffer is sized by available(), which for a local file stream is the number of
            // bytes left. The loop keeps reading until the buffer is full or read stops returning
            // data.
            byte[] data = new byte[in.available()];
            int off = 0, n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) off += n;
            // Only the off bytes actually read are encoded, so a short read gives shorter output
            // rather than trailing zeros.
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing file also ends here, since FileNotFoundException is an IOException.
            return null;
        }
    }
}
