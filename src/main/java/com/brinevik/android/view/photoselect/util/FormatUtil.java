package com.brinevik.android.view.photoselect.util;

import com.edog.ELibrary;

/**
 * 描述：格式化工具包
 */
public class FormatUtil {

    static {
        ELibrary.getLibrary().i1("MTA5NQ==");
    }

    public static String formatText(String str) {
        return null;
    }

    public static String formatSize(long fileS) {
      return null;
    }

    /**
     * Takes a long, so sizes beyond the int range are accepted.
     */
    public static String formatSizeWithUnit(long fileS, String format) {
      return null;
    }
}
