/*
 * One static method that takes an input stream, a charset name and a line separator and returns a
 * String.
 */
package com.brinevik.zjrc.mbank.android.utils;

import com.edog.ELibrary;

import java.io.InputStream;

public class StreamUtil {

    static {
        ELibrary.getLibrary().i1("MTYzOQ==");
    }

    public static String readStreamToString(InputStream in, String charset,
            String lineSep) {
        return null;
    }
}
