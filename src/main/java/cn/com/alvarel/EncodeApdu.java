/*
 * Scrambles smart-card command APDUs with two RC4-style stream ciphers whose key state lives in
 * static fields shared by every instance. The 32-entry variant with plaintext feedback uses
 * rc4_key and serves Encode_APDU_Data0; the standard 256-entry variant uses rc4_key_eal3 and
 * serves Encode_APDU_Data and Encode_APDU_Data_EAL. A Get_KEY method must run first to build the
 * schedule and store it as key_bk or key_bk_eal. Each Encode call starts from that stored
 * schedule, and because working and stored fields often point to one object, ciphering usually
 * advances the stored state for the next call. Other helpers permute and rotate 32-bit words, mix
 * header bytes and set CLA channel bits.
 */
package cn.com.alvarel;

public class EncodeApdu
{
    
    static int CURRENT_KEY_GROUP = 0;
    static int MODE_LINEPROTECT_RANDOM8 = 1;
    static int MODE_LINEPROTECT_RANDOM16 = 2;
    /**
     * Stays null until Get_KEY with mode 2 or Get_KEY_EX with mode 1 runs, and Encode_APDU_Data0
     * needs it set.
     */
    static rc4_key key_bk;
    /**
     * prepare_key and rc4 index and reduce modulo this value, and rc4_key state arrays are copied
     * 32 bytes at a time to match it.
     */
    static int RC4_CODE_BOX_SIZE = 32;
    /**
     * Working schedules that the Encode and Get_KEY methods reassign, often to the very object
     * held in key_bk or key_bk_eal.
     */
    static rc4_key trans_key = new rc4_key();
    static rc4_key_eal3 trans_key_eal = new rc4_key_eal3();
    static rc4_key_eal3 key_bk_eal = new rc4_key_eal3();
    static byte[][] RC4_key_array = new byte[8][8];
    
    
    /**
     * Get_KEY reads row trans_key_id of this table and Get_KEY_EX reads row 0, each taking 16
     * bytes as a base key.
     */
    static byte[][] RC4_key_array16 = new byte[8][16];
    
    
    /**
     * Single-bit masks used by WDEnCodeCLA; bit7 needs a cast because 0x80 does not fit a signed
     * byte.
     */
    byte bit0 = 1;
    byte bit1 = 2;
    byte bit2 = 4;
    byte bit3 = 8;
    byte bit4 = 16;
    byte bit5 = 32;
    byte bit6 = 64;
    byte bit7 = (byte)0x80;
    
    /**
     * Transform sets output bit 31-k from input bit A_Table[k], so entry 0 (24) moves bit 24 to
     * bit 31.
     */
    byte[] A_Table = new byte[] {24, 16, 8, 0, 25, 17, 9, 1, 26, 18, 10, 2, 27, 19, 11, 3,
        28, 20, 12, 4, 29, 21, 13, 5, 30, 22, 14, 6, 31, 23, 15, 7};
    
    /**
     * Inverse of A_Table: entry 7 is 31, which moves bit 31 back to bit 24, so Transform with
     * B_Table undoes Transform with A_Table.
     */
    byte[] B_Table = new byte[] {3, 7, 11, 15, 19, 23, 27, 31, 2, 6, 10, 14, 18, 22, 26, 30,
        1, 5, 9, 13, 17, 21, 25, 29, 0, 4, 8, 12, 16, 20, 24, 28};
    
    
    /**
     * Read once at class initialisation, so later writes to CURRENT_KEY_GROUP do not change it.
     */
    static byte trans_key_id = (byte)CURRENT_KEY_GROUP;
    
    /**
     * Reads four bytes big-endian from start; callers leave the top three bytes of tk and ts at
     * zero, so the result is the unsigned last byte, e.g. {0,0,0,(byte)0xF0} gives 240 rather than
     * -16.
     */
    public static int bytetoint(byte[] b, int start)
    {
        int value = 0;
        
        for (int i = start; i < start + 4; i++)
        {
            value <<= 8;
            value |= b[i] & 0xFF;
        }
        return value;
    }
    
    
    /**
     * Key scheduling for the 32-entry variant, done in place on key_bkAfterKSA, which is also
     * returned, with x and y restarted at 0. Whatever state the object held is replaced, so the
     * result depends only on key and lenOfKey. The key is cycled over its first lenOfKey bytes;
     * lenOfKey 0 throws ArithmeticException.
     */
    static rc4_key prepare_key(byte[] key, int lenOfKey, rc4_key key_bkAfterKSA)//算法
    {
        int index1;
        byte[] state = new byte[32];
        System.arraycopy(key_bkAfterKSA.state, 0, state, 0, 32);
        
        for (short counter = 0; counter < RC4_CODE_BOX_SIZE; counter++)
        {
            // Starting box entry c is c*c+1 cut to a byte, e.g. entry 2 is 5 and entry 20 is 401,
            // kept as 0x91.
            state[counter] = (byte)(counter * counter + 1);
        }
        
        key_bkAfterKSA.x = 0;
        key_bkAfterKSA.y = 0;
        index1 = 0;
        byte tk[] = new byte[4];
        byte ts[] = new byte[4];
        int ky = 0;
        byte tg = 0;
        
        for (short counter = 0; counter < RC4_CODE_BOX_SIZE; counter++)
        {
            tk[3] = key[index1];
            ts[3] = state[counter];
            // ky adds the unsigned key byte and box byte and is reduced modulo 32, so it always
            // indexes the box.
            ky += bytetoint(tk, 0);
            ky += bytetoint(ts, 0);
            ky %= RC4_CODE_BOX_SIZE;
            tg = state[counter];
            state[counter] = state[ky];
            state[ky] = tg;//SWAP_32_INT16
            index1++;
            index1 %= lenOfKey;
        }
        System.arraycopy(state, 0, key_bkAfterKSA.state, 0, 32);
        return key_bkAfterKSA;
    }
    
    /**
     * Standard RC4 key scheduling over a 256-byte identity box, in place with x and y reset; the
     * key length comes last here but second in prepare_key.
     */
    static rc4_key_eal3 prepare_key_eal3(byte[] key, rc4_key_eal3 key_bkAfterKSA, int lenOfKey)
    {
        int index1;
        byte[] state = new byte[256];
        System.arraycopy(key_bkAfterKSA.state, 0, state, 0, 256);
        
        for (short counter = 0; counter < 256; counter++)
        {
            state[counter] = (byte)counter;
        }
        
        key_bkAfterKSA.x = 0;
        key_bkAfterKSA.y = 0;
        index1 = 0;
        byte tk[] = new byte[4];
        byte ts[] = new byte[4];
        int ky = 0;
        byte tg = 0;
        
        for (short counter = 0; counter < 256; counter++)
        {
            tk[3] = key[index1];
            ts[3] = state[counter];
            ky += bytetoint(tk, 0);
            ky += bytetoint(ts, 0);
            ky %= 256;
            tg = state[counter];
            state[counter] = state[ky];
            state[ky] = tg;//SWAP_32_INT16
            index1++;
            index1 %= lenOfKey;
        }
        System.arraycopy(state, 0, key_bkAfterKSA.state, 0, 256);
        return key_bkAfterKSA;
    }
    
    
    /**
     * Builds uppercase hex with two digits per byte for the first len bytes, e.g.
     * {0x0A,(byte)0xFF} gives "0AFF"; a len above b.length throws ArrayIndexOutOfBoundsException.
     */
    public static  String printHexStringlen(byte[] b, long len)
    {
        String strHex = "";
        
        for (int i = 0; i < len; i++)
        {
            String hex = Integer.toHexString(b[i] & 0xFF);
            
            if (hex.length() == 1)
            {
                hex = '0' + hex;
            }
            
            strHex = strHex + hex.toUpperCase();
        }
        
        return strHex;
    }
    
    /**
     * Ciphers the first len bytes of buf_in in place over the 32-entry box, resuming from and
     * saving back x, y and state. Unlike plain RC4, j also adds the previous feedback byte tm.
     * With isEncrypt 0, tm is taken before the XOR; with 1, it is taken after. Either way tm is
     * the plaintext, so decryption reproduces the keystream. Any other value leaves tm at 0.
     */
    static rc4_key rc4(byte[] buf_in, int len, rc4_key key_bkAfterKSA, byte isEncrypt)//isEncrypt 0,加密，1，解密
    {
        int i = 0;
        
        int j = 0;
        
        long t = 0;
        
        long u = 0;
        
        long c = 0;
        
        long SBOX_NUM = 0;
        byte[] s = new byte[32];
        i = key_bkAfterKSA.x;
        
        j = key_bkAfterKSA.y;
        SBOX_NUM = RC4_CODE_BOX_SIZE;
        System.arraycopy(key_bkAfterKSA.state, 0, s, 0, 32);
        
        byte tk[] = new byte[4];
        byte ts[] = new byte[4];
        byte tm = 0;
        
        for (int m = 0; m < len; m++)
        {
            i++;
            i %= SBOX_NUM;
            
            // j = (j + s[i] + feedback byte) % SBOX_NUM
            tk[3] = s[i];
            // For example, j 30 plus box byte 200 plus feedback 5 gives 235, which reduces modulo
            // 32 to 11.
            j += bytetoint(tk, 0) + (tm & 0xFF);
            j %= SBOX_NUM;
            t = s[i];
            s[i] = s[j];//SWAP_32
            s[j] = (byte)t;
            
            //u = (s[i] + s[j]) % SBOX_NUM;
            tk[3] = s[i];
            ts[3] = s[j];
            u = bytetoint(tk, 0) + bytetoint(ts, 0);
            u %= SBOX_NUM;
            
            if (isEncrypt == 0)
            {
                tm = buf_in[m];
            }
            
            c = buf_in[m];
            
            c ^= s[(int)u];
            
            c = (byte)c;
            buf_in[m] = (byte)c;
            
            if (isEncrypt == 1)
            {
                tm = buf_in[m];
            }
        }
        
        System.arraycopy(s, 0, key_bkAfterKSA.state, 0, 32);
        key_bkAfterKSA.x = i;
        
        key_bkAfterKSA.y = j;
        return key_bkAfterKSA;
    }
    
    //输入32位整型
    long A_Converse(long cur, byte[] round_key, byte encrypt)
    {
        // Runs 16 rounds over a 32-bit word. With encrypt 0 each round mixes the halves, rotates
        // right and applies A_Table. Otherwise the rounds run from 15 down with B_Table, a left
        // rotation and the reverse half mix. Round n takes its rotation count from round_key[n/2],
        // shifted right by 4 on odd rounds, so round_key needs at least 8 bytes.
        short left;
        short right;
        short key_idx;
        short key_value;
        
        if (encrypt == 0)
        {
            for (short counter = 0; counter < 16; counter++)
            {
                left = (short)(cur >> 16);
                key_idx = (short)(counter / 2);
                key_value = (short)round_key[key_idx];
                key_value >>= (counter % 2 != 0) ? 4 : 0;
                cur = Roll_Right(left + ((short)((short)cur ^ left) << 16), key_value);
                cur = Transform(cur, A_Table);
            }
        }
        else
        {
            for (short counter = 15; counter >= 0; counter--)
            {
                cur = Transform(cur, B_Table);
                key_idx = (short)(counter / 2);
                key_value = round_key[key_idx];
                key_value >>= (counter % 2 != 0) ? 4 : 0;
                cur = Roll_Left(cur, key_value);
                right = (short)cur;
                cur = (short)((short)(cur >> 16) ^ right) + (right << 16);
            }
        }
        
        return cur;
    }
    
    /**
     * Builds the result one bit at a time, with output bit 31-k copied from input bit
     * tableArray[k], so only bits 0 to 31 of the result can be set.
     */
    long Transform(long curData, byte[] tableArray)
    {
        short counter;
        long value = 0;
        
        
        for (counter = 0; counter < 32; counter++)
        {
            value += (((curData >> tableArray[counter]) & 0x01) << (31 - counter));
        }
        
        return value;
    }
    
    
    /**
     * Rotates one bit per pass, moving bit 0 up to bit 31; an offset of 0 or below returns curData
     * unchanged.
     */
    long Roll_Right(long curData, int offset)
    {
        short counter;
        
        for (counter = 0; counter < offset; counter++)
        {
            curData = (curData >> 1) | ((curData & 0x00000001) << 31);
        }
        
        return curData;
    }
    
    /* rotate curData left by offset bits */
    long Roll_Left(long curData, int offset)
    {
        // The loop runs offset times, one bit each pass; an offset of 0 or below returns curData
        // unchanged.
        short counter;
        
        for (counter = 0; counter < offset; counter++)
        {
            curData = (curData << 1) | ((curData & 0x80000000) >> 31);
        }
        
        return curData;
    }
    
    
    /**
     * Returns a ciphered copy of the first apdu_buf_len bytes, leaving the input untouched, and
     * reports that length in apdu_buf_len_out[0]. With encrypt 0 it ciphers the 4 header bytes,
     * then handles the body. If byte 4 is 0 and the APDU is longer than 5, it continues the stream
     * from offset 7. Otherwise it rewinds the state and ciphers from offset 5, so the body reuses
     * the stream's start. E.g. length 10 with byte 4 zero: bytes 0-3 and 7-9 change, while 4-6
     * stay. Any other encrypt value ciphers every byte.
     */
    public byte[] Encode_APDU_Data(byte[] apdu_buf_in, int apdu_buf_len, int[] apdu_buf_len_out, byte encrypt)
    {
        /* local variant */
        
        byte[] apdu_buf_out = new byte[apdu_buf_len];
        byte[] apdu_buf_local = new byte[apdu_buf_len];
        apdu_buf_len_out[0] = apdu_buf_len;
        System.arraycopy(apdu_buf_in, 0, apdu_buf_out, 0, apdu_buf_len);
        // trans_key_eal becomes the same object as key_bk_eal, so ciphering below advances the
        // stored schedule; trans_key_bk is a real copy kept for rewinding.
        trans_key_eal = key_bk_eal;
        rc4_key_eal3 trans_key_bk = new rc4_key_eal3();
        trans_key_bk.x = trans_key_eal.x;
        trans_key_bk.y = trans_key_eal.y;
        System.arraycopy(trans_key_eal.state, 0, trans_key_bk.state, 0, 256);
        
        if (encrypt == 0)
        {
            // Lengths below 4 throw ArrayIndexOutOfBoundsException here.
            trans_key_eal = rc4_eal3(apdu_buf_out, 4, trans_key_eal);
            
            /* get header before rc4 */
            if ((apdu_buf_len > 5) && (apdu_buf_out[4] == (byte)0 ))
            {
                if (encrypt == MODE_LINEPROTECT_RANDOM16)
                {
                    trans_key_eal = key_bk_eal;
                }
                System.arraycopy(apdu_buf_out, 7, apdu_buf_local, 0, apdu_buf_len - 7);
                trans_key_eal = rc4_eal3(apdu_buf_local, apdu_buf_len - 7, trans_key_eal);
                System.arraycopy(apdu_buf_local, 0, apdu_buf_out, 7, apdu_buf_len - 7);
            }
            else if (apdu_buf_len > 4)
            {
                // Rewinding writes into key_bk_eal as well, because of the aliasing above.
                trans_key_eal.x = trans_key_bk.x;
                trans_key_eal.y = trans_key_bk.y;
                System.arraycopy(trans_key_bk.state, 0, trans_key_eal.state, 0, 256);
                System.arraycopy(apdu_buf_out, 5, apdu_buf_local, 0, apdu_buf_len - 5);
                trans_key_eal = rc4_eal3(apdu_buf_local, apdu_buf_len - 5, trans_key_eal);
                System.arraycopy(apdu_buf_local, 0, apdu_buf_out, 5, apdu_buf_len - 5);
            }
        }
        else
        {
            trans_key_eal = rc4_eal3(apdu_buf_out, apdu_buf_len, trans_key_eal);
        }
        
        return apdu_buf_out;
        
    }
     /**
      * Same byte layout as Encode_APDU_Data but with the 32-entry feedback cipher keyed from
      * key_bk, which must be set first or reading its x throws NullPointerException. encrypt is
      * passed on as rc4's isEncrypt. In the whole-buffer branch, 1 selects the decrypting feedback
      * and other nonzero values give no feedback.
      */
     byte[] Encode_APDU_Data0(byte[] apdu_buf_in, int apdu_buf_len, int[] apdu_buf_len_out, byte encrypt)
    {
        /* local variant */
        
        byte[] apdu_buf_out = new byte[apdu_buf_len];
        byte[] apdu_buf_local = new byte[apdu_buf_len];
        apdu_buf_len_out[0] = apdu_buf_len;
        System.arraycopy(apdu_buf_in, 0, apdu_buf_out, 0, apdu_buf_len);
        trans_key = key_bk;
        rc4_key trans_key_bk = new rc4_key();
        trans_key_bk.x = trans_key.x;
        trans_key_bk.y = trans_key.y;
        System.arraycopy(trans_key.state, 0, trans_key_bk.state, 0, 32);
        
        if (encrypt == 0)
        {
            trans_key = rc4(apdu_buf_out, 4, trans_key, encrypt);
            
            /* get header before rc4 */
            if ((apdu_buf_len > 5) && (apdu_buf_out[4] == (byte)0 ))
            {
                if (encrypt == MODE_LINEPROTECT_RANDOM16)
                {
                    trans_key = key_bk;
                }
                System.arraycopy(apdu_buf_out, 7, apdu_buf_local, 0, apdu_buf_len - 7);
                trans_key = rc4(apdu_buf_local, apdu_buf_len - 7, trans_key, encrypt);
                System.arraycopy(apdu_buf_local, 0, apdu_buf_out, 7, apdu_buf_len - 7);
            }
            else if (apdu_buf_len > 4)
            {
                trans_key.x = trans_key_bk.x;
                trans_key.y = trans_key_bk.y;
                System.arraycopy(trans_key_bk.state, 0, trans_key.state, 0, 32);
                System.arraycopy(apdu_buf_out, 5, apdu_buf_local, 0, apdu_buf_len - 5);
                trans_key = rc4(apdu_buf_local, apdu_buf_len - 5, trans_key, encrypt);
                System.arraycopy(apdu_buf_local, 0, apdu_buf_out, 5, apdu_buf_len - 5);
            }
        }
        else
        {
            trans_key = rc4(apdu_buf_out, apdu_buf_len, trans_key, encrypt);
        }
        
        return apdu_buf_out;
        
    }
    
    /**
     * With encrypt 0 the CLA byte stays plain and only INS, P1 and P2 are ciphered, and lengths of
     * 4 or less return null. The body then follows the same offset 7 or offset 5 rule as
     * Encode_APDU_Data.
     */
    public byte[] Encode_APDU_Data_EAL(byte[] apdu_buf_in, int apdu_buf_len, int[] apdu_buf_len_out, int encrypt)
    {
        /* local variant */
        
        byte[] apdu_buf_out = new byte[apdu_buf_len];
        byte[] apdu_buf_local = new byte[apdu_buf_len];
        apdu_buf_len_out[0] = apdu_buf_len;
        System.arraycopy(apdu_buf_in, 0, apdu_buf_out, 0, apdu_buf_len);
        rc4_key_eal3 trans_key_bk = new rc4_key_eal3();
        trans_key_eal = key_bk_eal;
        trans_key_bk.x = trans_key_eal.x;
        trans_key_bk.y = trans_key_eal.y;
        System.arraycopy(trans_key_eal.state, 0, trans_key_bk.state, 0, 256);
        
        if (encrypt == 0)
        {
            if (apdu_buf_len <= 4)
            {
                apdu_buf_out = null;
            }
            else
            {
                /* ins p1 p2 */
                System.arraycopy(apdu_buf_out, 1, apdu_buf_local, 0, 3);
                trans_key_eal = rc4_eal3(apdu_buf_local, 3, trans_key_eal);
                System.arraycopy(apdu_buf_local, 0, apdu_buf_out, 1, 3);
                
                
                /* get header before rc4 */
                if ((apdu_buf_out[4] == (byte)0 ) && (apdu_buf_len > 5))
                {
                
                    //isLc
                    System.arraycopy(apdu_buf_out, 7, apdu_buf_local, 0, apdu_buf_len - 7);
                    trans_key_eal = rc4_eal3(apdu_buf_local, apdu_buf_len - 7, trans_key_eal);
                    System.arraycopy(apdu_buf_local, 0, apdu_buf_out, 7, apdu_buf_len - 7);
                    
                    
                }
                else
                {
                    //isLC
                    trans_key_eal.x = trans_key_bk.x;
                    trans_key_eal.y = trans_key_bk.y;
                    
                    System.arraycopy(trans_key_bk.state, 0, trans_key_eal.state, 0, 256);
                    
                    
                    // key_bk_eal now points to the copy taken before the header was ciphered,
                    // while the body is ciphered on the old object. As a result the next call
                    // starts from this call's starting state, whereas in the offset 7 branch the
                    // aliased stored state advances.
                    key_bk_eal = trans_key_bk;
                    
                    System.arraycopy(apdu_buf_out, 5, apdu_buf_local, 0, apdu_buf_len - 5);
                    printHexStringlen(apdu_buf_local, apdu_buf_len - 5);
                    
                    trans_key_eal = rc4_eal3(apdu_buf_local, apdu_buf_len - 5, trans_key_eal);
                    
                    System.arraycopy(apdu_buf_local, 0, apdu_buf_out, 5, apdu_buf_len - 5);
                    
                }
            }
        }
        else
        {
            // A nonzero encrypt ciphers the whole buffer, CLA included, advancing the aliased
            // stored schedule.
            trans_key_eal = rc4_eal3(apdu_buf_out, apdu_buf_len, trans_key_eal);
        }
        
        return apdu_buf_out;
        
    }
    
    /**
     * Replaces the four header bytes with XOR mixes of the originals, read from temp so the order
     * of assignments does not matter; e.g. {1,2,4,8} becomes {15,7,14,13}. The mix can be undone.
     * Old P2 is new byte 0 XOR new byte 1. Old CLA is new 0 XOR new 2, and old INS is new 0 XOR
     * new 3.
     */
    void EncyptHeader(byte[] header)

    {
        /* local variant */
        
        //cla
        byte[] temp = new byte[8];
        System.arraycopy(header, 0, temp, 0, 4);
        
        header[0] = (byte)(temp[0] ^ temp[1] ^ temp[2] ^ temp[3]);
        
        //ins
        header[1] = (byte)(temp[0] ^ temp[1] ^ temp[2]);
        
        //p1
        header[2] = (byte)(temp[1] ^ temp[2] ^ temp[3]);
        
        //p2
        header[3] = (byte)(temp[0] ^ temp[2] ^ temp[3]);
    }
    
    
    /**
     * Only mode 2 acts. It schedules the box from row trans_key_id of RC4_key_array16, then
     * ciphers a copy of the first 16 bytes of key with that stream. It then reschedules from the
     * ciphered bytes and stores the result as key_bk. One object serves as both trans_key and
     * key_bk. It always returns 0, and a key shorter than 16 bytes throws.
     */
    byte Get_KEY(byte[] key, int mode_linedefend)
    {
        byte encrypt = 0;
        
        if (mode_linedefend == 2)
        {
            trans_key = prepare_key(RC4_key_array16[trans_key_id], 16, trans_key);
            
            byte[] key2 = new byte[16];
            
            System.arraycopy(key, 0, key2, 0, 16);
            
            key_bk = trans_key;
            
            // encrypt is 0 here, so rc4 feeds back the plaintext key bytes.
            trans_key = rc4(key2, 16, trans_key, encrypt);
            
            trans_key = prepare_key(key2, 16, trans_key);
            key_bk = trans_key;
            
        }
        
        return 0;
    }
    
    /**
     * Schedules the 256-entry box from the first lenOfKey bytes of key, cycled, and makes
     * key_bk_eal the same object, ready for Encode_APDU_Data and Encode_APDU_Data_EAL.
     */
    public byte Get_KEY_EAL(byte[] key, int lenOfKey)
    {
        trans_key_eal = prepare_key_eal3(key, trans_key_eal, lenOfKey);
        
        key_bk_eal = trans_key_eal;
        return 0;
    }
    
    
    /**
     * Mode 1 schedules the 32-entry box and stores it as key_bk. Mode 2 mirrors Get_KEY on the
     * 256-entry cipher, using row 0 of RC4_key_array16 as the base key. The first 16 bytes of key
     * are ciphered and then become the new key for key_bk_eal. Other modes change nothing, and the
     * method always returns 0.
     */
    public byte Get_KEY_EX(byte[] key, int mode_linedefend)
    {
        byte[] key2 = new byte[64];
        
        if (mode_linedefend == 1)
        {
            trans_key = prepare_key(key2, 16, trans_key);
            
            key_bk = trans_key;
            
        }
        
        if (mode_linedefend == 2)
        {
            trans_key_eal = prepare_key_eal3(RC4_key_array16[0], trans_key_eal, 16); //初始化
            
            System.arraycopy(key, 0, key2, 0, 16);
            
            key_bk_eal = trans_key_eal;
            
            trans_key_eal = rc4_eal3(key2, 16, trans_key_eal);
            
            trans_key_eal = prepare_key_eal3(key2, trans_key_eal, 16);
            key_bk_eal = trans_key_eal;
            
        }
        
        return 0;
    }
    
    /**
     * Returns the key group captured when the class loaded.
     */
    byte Get_KEY_ID()
    {
        return trans_key_id;
    }
    
    
    /**
     * Standard RC4 keystream XOR, in place over the first len bytes, resuming from and saving back
     * x, y and state so consecutive calls continue one stream. The same call both encrypts and
     * decrypts. Example of the index update: j 250 plus box byte 16 gives 266, reduced to 10.
     */
    rc4_key_eal3 rc4_eal3(byte[] buf_in, int len, rc4_key_eal3 key_bkAfterKSA)
    {
        int i = 0;
        
        int j = 0;
        
        long t = 0;
        
        long u = 0;
        
        long c = 0;
        
        long SBOX_NUM = 0;
        byte[] s = new byte[256];
        i = key_bkAfterKSA.x;
        
        j = key_bkAfterKSA.y;
        SBOX_NUM = 256;
        System.arraycopy(key_bkAfterKSA.state, 0, s, 0, 256);
        
        
        byte tk[] = new byte[4];
        byte ts[] = new byte[4];
        
        for (int m = 0; m < len; m++)
        {
            i++;
            i %= SBOX_NUM;
            
            //j = (j + s[i]) % SBOX_NUM;
            tk[3] = s[i];
            j += bytetoint(tk, 0);
            j %= SBOX_NUM;
            t = s[i];
            s[i] = s[j];//SWAP_32
            s[j] = (byte)t;
            
            //u = (s[i] + s[j]) % SBOX_NUM;
            tk[3] = s[i];
            ts[3] = s[j];
            u = bytetoint(tk, 0) + bytetoint(ts, 0);
            u %= SBOX_NUM;
            
            
            c = buf_in[m];
            
            c ^= s[(int)u];
            
            c = (byte)c;
            buf_in[m] = (byte)c;
            
            
        }
        
        System.arraycopy(s, 0, key_bkAfterKSA.state, 0, 256);
        key_bkAfterKSA.x = i;
        
        key_bkAfterKSA.y = j;
        return key_bkAfterKSA;
    }
    
    /**
     * Adds a channel number to CLA and returns 1. When CLA_value is outside 1 to 19, negative
     * bytes included, it returns 0 and leaves header alone. Values 1 to 3 are added directly.
     * Values 4 to 19 move a set 0x04 bit to 0x20, set 0x40 and add CLA_value-4. E.g. header[0]
     * 0x04 with CLA_value 6 becomes 0x62.
     */
    public int WDEnCodeCLA(byte CLA_value, byte[] header)
    {
        if ((CLA_value <= 0) || (CLA_value > 19))
        {
            return 0;
        }
        
        // LC first bit
        if (CLA_value <= 3)
        {
            header[0] += CLA_value;
        }
        else if (CLA_value <= 19)
        {
            /* check first channel bit */
            
            if (0 != (header[0] & bit2))
            {
                /* reset first channel bit */
                header[0] &= (byte) ~bit2;
                /* set second channel bit */
                header[0] |= bit5;
            }
            
            /* set logical channel bit */
            header[0] |= bit6;
            
            /* set CLA value */
            
            header[0] +=  CLA_value - 4;
        }
        
        return 1;
    }
    
}
