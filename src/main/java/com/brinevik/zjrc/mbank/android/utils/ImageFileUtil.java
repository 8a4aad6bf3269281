package com.brinevik.zjrc.mbank.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.edog.ELibrary;

import java.io.File;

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

    public static String getFilePath(Context context, String imgPath) {
        return null;
    }

    public static void saveBitmap(String fileName, String filePath, Bitmap bitmap) {}

    public static byte[] readFileBytes(File file) {
        return null;
    }

    public static void deleteFile(final Context context, final String filename) {}
}
