/*
 * Passes a string to ELibrary.getLibrary().i1 when the class loads, and forwards byte arrays to
 * HexUtil for hex text.
 */
package com.seltarix.crypto;

import com.edog.ELibrary;

public final class HexCodec {

    static {
        ELibrary.getLibrary().i1("Njg0");
    }

    private static String bytesToHex(byte[] data) {
        return HexUtil.bytesToHex(data);
    }

    private static String bytesToHexWithLength(byte[] data, int length) {
        return HexUtil.bytesToHex(data, length);
    }


}
