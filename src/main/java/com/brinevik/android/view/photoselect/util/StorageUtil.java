package com.brinevik.android.view.photoselect.util;

import android.content.Context;
import android.os.Environment;

import com.edog.ELibrary;

import java.io.File;

/**
 * 描述：存储工具包
 */
public class StorageUtil {

    static {
        ELibrary.getLibrary().i1("MTA5NA==");
    }

    /**
     * Resolves a storage directory from the given Android Context.
     */
    public static File getStorageDir(Context context) {
        // The app's own pictures folder on the shared storage, else its private files folder.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }
}
