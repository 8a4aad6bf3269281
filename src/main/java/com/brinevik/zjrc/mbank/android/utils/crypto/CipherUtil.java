package com.brinevik.zjrc.mbank.android.utils.crypto;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.SecureStringUtil;

/**
 * The static block runs once, before encrypt's first call. encrypt hands on to the app's AES
 * string cipher (SecureStringUtil), so the same text always gives the same result.
 */
public class CipherUtil
{
    static{ ELibrary.getLibrary().i1("MTY1MQ=="); }
    
    public static String encrypt(String enc)
    {
        return SecureStringUtil.encrypt(enc);
    }
}
