/*
 * Shrinks an image file before upload in two stages. A subsampled decode gets near the size limit
 * cheaply, and an exact scale then brings the long side down to MAX_SIZE. The result is written as
 * a JPEG into the app cache directory. When the input can't be read or the output can't be
 * written, it returns the file it was given.
 */
package com.zenbetor.shibangda.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dm.lib.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：按比例缩到长边不超过 MAX_SIZE，再以 JPEG 写入缓存目录。
 */
public class ImageCompressUtils {

    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    /**
     * 返回压缩后的缓存文件；原文件读不出图片或写入失败时返回原文件。
     */
    public static File compress(File file) {
        if (file == null || !file.exists()) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels; a zero or
        // negative value means the file did not decode as an image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int sampleSize = 1;
        // Doubles the sample size while the halved long side still reaches MAX_SIZE, so the
        // decoded long side stays at about MAX_SIZE or more. For a 4000x3000 photo, 4000/2=2000 is
        // at least 1280, which gives 2; then 4000/4=1000 is below 1280 and stops the loop, so the
        // decode is about 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIZE) {
            // Continuing the example, 1280/2000 = 0.64 turns 2000x1500 into 1280x960; Math.max(1,
            // …) keeps a very thin side from rounding to zero.
            float scale = (float) MAX_SIZE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can hand back the same bitmap, and recycling it in that case
            // would destroy the only copy.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = new File(Utils.getAppContext().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            // QUALITY 80 is the JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            // The bitmap is recycled on both the success and the failure path once the write has
            // been attempted.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
