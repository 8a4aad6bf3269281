/*
 * Triggers a native library load when the class initializes; every query method returns false and
 * init does nothing.
 */
package com.seltarix.bluetooth2;

import com.edog.ELibrary;

public final class LibLoader {
    static {
        ELibrary.getLibrary().i1("Njc5");
    }

    public static boolean isSupported() {
        return false;
    }

    public static boolean isAvailable() {
        return false;
    }

    private static boolean checkLicense() {
        return false;
    }

    private static void init() {
    }
}
