package com.brinevik.android.view.photoselect.util;

import android.content.Context;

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
      return null;
    }
}
