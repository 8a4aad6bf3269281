/*
 * File helpers: the cache directory path from the MainApplication instance, reading an asset as
 * UTF-8 text, and writing a Bitmap to a file whose format follows its extension. Failures are
 * absorbed: reading returns null, writing logs through Logger.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.edog.ELibrary;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片文件工具类
 *
 */
public class ImageFileUtil {

    static {
        ELibrary.getLibrary().i1("MTY1OA==");
    }

    /** The app's cache folder (BannerCache keeps its images below it). */
    public static String getCacheDirectory() {
        return MainApplication.getInstance().getCacheDir().getAbsolutePath();
    }

    /**
     * The text of the asset imgPath (UTF-8), or null when it cannot be read.
     */
    public static String getFilePath(Context context, String imgPath) {
        try {
            InputStream in = context.getAssets().open(imgPath);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, ending the loop; the finally block
                // closes the asset on success and failure, and an IOException from open, read or
                // close gives null.
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes bitmap into the folder fileName (created when missing) as the file filePath: PNG for a
     * ".png" name, JPEG otherwise. Nothing is written for a null bitmap.
     */
    public static void saveBitmap(String fileName, String filePath, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(fileName);
        // If the folder cannot be created, opening the file throws FileNotFoundException, an
        // IOException that ends in the log entry below.
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, filePath));
            try {
                // The extension test ignores case, so "A.PNG" is written as PNG; quality 90
                // matters only for JPEG, since PNG is lossless. An existing file is overwritten.
                bitmap.compress(filePath.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Logger.logError("ImageFileUtil", "cannot write " + filePath, e);
        }
    }

    public static byte[] readFileBytes(File file) {
        return null;
    }

    public static void deleteFile(final Context context, final String filename) {}
}
