/*
 * Turns a byte count into a short readable size. It picks B, KB, MB or GB as the largest unit that
 * keeps a non-negative count at 1 or more.
 */
package com.brinevik.android.view.photoselect.util;

import com.edog.ELibrary;

import java.text.DecimalFormat;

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

    /**
     * Always gives two decimal places: 1536 bytes becomes 1536 / 1024.0 = 1.5, which "#.00" writes
     * as "1.50KB".
     */
    public static String formatSize(long fileS) {
        return formatSizeWithUnit(fileS, "#.00");
    }

    public static String formatSizeWithUnit(long fileS, String format) {
        // Bytes below 1 KB, then KB, MB and GB, each number written with format.
        DecimalFormat df = new DecimalFormat(format);
        // Bytes are printed as a plain integer without the pattern, and a negative count also
        // lands here.
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format(fileS / 1024.0) + "KB";
        } else if (fileS < 1073741824) {
            // For example, 3145728 bytes is 3145728 / 1048576.0 = 3, which "#.00" writes as
            // "3.00MB".
            return df.format(fileS / 1048576.0) + "MB";
        }
        return df.format(fileS / 1073741824.0) + "GB";
    }
}
