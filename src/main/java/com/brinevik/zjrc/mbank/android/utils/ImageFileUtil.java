package com.brinevik.zjrc.mbank.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.edog.ELibrary;

import java.io.ByteArrayOutputStream;
import java.io.File;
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

    public static String getCacheDirectory() {
        return null;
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

    public static void saveBitmap(String fileName, String filePath, Bitmap bitmap) {}

    public static byte[] readFileBytes(File file) {
        return null;
    }

    public static void deleteFile(final Context context, final String filename) {}
}
