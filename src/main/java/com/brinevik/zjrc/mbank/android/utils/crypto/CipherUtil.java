package com.brinevik.zjrc.mbank.android.utils.crypto;

import com.edog.ELibrary;

/**
 * The static block runs once, before encrypt's first call.
 */
public class CipherUtil
{
    static{ ELibrary.getLibrary().i1("MTY1MQ=="); }
    
    public static String encrypt(String enc)
    {
        return null;
    }
}
