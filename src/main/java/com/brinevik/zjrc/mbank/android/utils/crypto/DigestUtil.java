/*
 * Declares digest overloads taking a string or a byte array, and each of them returns null.
 */
package com.brinevik.zjrc.mbank.android.utils.crypto;

import com.edog.ELibrary;

public class DigestUtil
{
    static{ ELibrary.getLibrary().i1("MTY1Mg=="); }
    
    public static String digest(String digest)
    {
        return null;
    }
    
    public static String digest(byte[] digest)
    {
        return null;
    }
}
