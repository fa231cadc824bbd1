// Stand-in for TakePhoto's TakePhotoImpl: starts the platform's capture and pick Intents and returns the file paths.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int CAPTURE = 1001, PICK = 1002;
    private final TContextWrap wrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.wrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.wrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // Pictures are returned as they are; no compression is done here.
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        // The output Uri goes out as given (the platform would otherwise rewrite a file Uri through the media scanner).
        intent.setClipData(ClipData.newRawUri(null, outPutUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // When the limit is above 1, this asks the platform's document picker to allow several
        // pictures and cuts the list to the limit only when the result comes back. TakePhoto
        // instead opens its own album screen, which enforces the limit while the user picks.
        if (limit > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(intent, PICK);
    }

    private void start(Intent intent, int code) {
        if (wrap.getFragment() != null) wrap.getFragment().startActivityForResult(intent, code);
        else wrap.getActivity().startActivityForResult(intent, code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAPTURE && requestCode != PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CAPTURE) {
                File f = new File(outPutUri.getPath());
                if (f.length() > 0) images.add(new TImage(f.getPath()));
            } else if (data != null) {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && i < limit; i++) {
                        images.add(new TImage(path(data.getClipData().getItemAt(i).getUri(), i)));
                    }
                } else if (data.getData() != null) {
                    images.add(new TImage(path(data.getData(), 0)));
                }
            }
        } catch (Exception e) {
            listener.takeFail(TResult.of(images), "读取照片失败");
            return;
        }
        if (images.isEmpty()) listener.takeFail(TResult.of(images), "未获取到照片");
        else listener.takeSuccess(TResult.of(images));
    }

    // A file Uri is its own path; a content Uri gives its file column, or else is copied into the cache folder.
    private String path(Uri uri, int i) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Context ctx = wrap.getActivity();
        try (Cursor c = ctx.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) return c.getString(0);
        } catch (Exception ignored) {
        }
        File dir = ctx.getExternalCacheDir() != null ? ctx.getExternalCacheDir() : ctx.getCacheDir();
        File out = new File(dir, "takephoto_" + System.currentTimeMillis() + "_" + i + ".jpg");
        try (InputStream in = ctx.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out.getPath();
    }
}
