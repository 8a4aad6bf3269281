/*
 * Encodes bytes to standard Base64 text (A-Z, a-z, 0-9, + and /, with = padding) and decodes it
 * back. encode works three bytes at a time and pads a one- or two-byte tail; decode goes through
 * decodeToStream, which reads four characters at a time via base64Value and writes up to three
 * bytes each. The spaces encode inserts are skipped by the decoder, so its output decodes as it
 * is.
 */
package com.brinevik.zjrc.mbank.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64工具类，支持编码解码
 *
 */
public class Base64Util {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps a character to its 6-bit index: 'A' gives 0, 'a' gives 26, '0' gives 52; '=' maps to 0
     * so padding adds no bits, and any other character throws RuntimeException.
     */
    private static int base64Value(char ch) {
        if (ch >= 'A' && ch <= 'Z') {
            return ch - 65;
        } else if (ch >= 'a' && ch <= 'z') {
            return ch - 97 + 26;
        } else if (ch >= '0' && ch <= '9') {
            return ch - 48 + 26 + 26;
        } else {
            switch (ch) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + ch);
            }
        }
    }

    /**
     * Encode the given byte[] to a BASE64 string.<br>
     * Every 15th block of four ('quadruplet') is completed by a space character
     *
     * @param pArray
     *            the byte[] to be encoded
     * @return the BASE64 string
     */
    public static String encode(byte[] pArray) {
        int lArrayLength = pArray.length;
        StringBuffer lStringBuffer = new StringBuffer(pArray.length * 3 / 2);
        // lPadding is the last index at which a full three-byte group still starts: for 5 bytes it
        // is 2, so one group is read, i ends at 3 and the two-byte branch adds one '='. An empty
        // array skips both tail branches and gives "".
        int lPadding = 0 + lArrayLength - 3;
        int lQuadrupletCount = 0;
        int i = 0;
        while (i <= lPadding) {
            int mCode = (pArray[i++] & 0x0ff) << 16 | (pArray[i++] & 0x0ff) << 8 | (pArray[i++] & 0x0ff);
            lStringBuffer.append(ALPHABET[mCode >> 18 & 0x3f]);
            lStringBuffer.append(ALPHABET[mCode >> 12 & 0x3f]);
            lStringBuffer.append(ALPHABET[mCode >> 6 & 0x3f]);
            lStringBuffer.append(ALPHABET[mCode & 0x3f]);
            // The post-increment reaches 14 on the 15th group, so a space follows every 60 output
            // characters.
            if (lQuadrupletCount++ >= 14) {
                lQuadrupletCount = 0;
                lStringBuffer.append(" ");
            }
        }
        if (i == 0 + lArrayLength - 2) {
            int mCode = (pArray[i++] & 0x0ff) << 16 | (pArray[i++] & 0x0ff) << 8;
            lStringBuffer.append(ALPHABET[mCode >> 18 & 0x3f]);
            lStringBuffer.append(ALPHABET[mCode >> 12 & 0x3f]);
            lStringBuffer.append(ALPHABET[mCode >> 6 & 0x3f]);
            lStringBuffer.append("=");
        } else if (i == 0 + lArrayLength - 1) {
            int mCode = (pArray[i++] & 0x0ff) << 16;
            lStringBuffer.append(ALPHABET[mCode >> 18 & 0x3f]);
            lStringBuffer.append(ALPHABET[mCode >> 12 & 0x3f]);
            lStringBuffer.append("==");
        }
        return lStringBuffer.toString();
    }

    /**
     * Decode a BASE64 string into an OutputStream
     *
     * @param pBASE64
     *            the BASE64 string
     * @param pOutput
     *            the OutputStream
     * @throws IOException
     *            on errors while writing to pOutput.
     */
    private static void decodeToStream(String pBASE64, OutputStream pOutput) throws IOException {
        int lLength = pBASE64.length();
        int i = 0;
        while (true) {
            // Whitespace and control characters are skipped only between groups of four, not
            // inside one; fewer than four characters left after that throws
            // StringIndexOutOfBoundsException.
            while (i < lLength && pBASE64.charAt(0 + i) <= ' ') {
                i++;
            }
            if (i == lLength) {
                return;
            }
            int lCode = (base64Value(pBASE64.charAt(0 + i)) << 18) + (base64Value(pBASE64.charAt(0 + i + 1)) << 12)
                    + (base64Value(pBASE64.charAt(0 + i + 2)) << 6) + base64Value(pBASE64.charAt(0 + i + 3));
            pOutput.write(lCode >> 16 & 0x0ff);
            // A '=' in the third or fourth place ends decoding, so anything after a padded group
            // is ignored.
            if (pBASE64.charAt(0 + i + 2) == '=') {
                return;
            }
            pOutput.write(lCode >> 8 & 0x0ff);
            if (pBASE64.charAt(0 + i + 3) == '=') {
                return;
            }
            pOutput.write(lCode & 0x0ff);
            i += 4;
        }
    }

    /**
     * Decode a BASE64 data to a byte[] instance.
     *
     * @param pBASE64
     *            the BASE64 data
     * @return the resulting byte[] instance
     */
    public static byte[] decode(String pBASE64) {
        ByteArrayOutputStream lByteArrayOutputStream = new ByteArrayOutputStream();
        byte[] lByteArray = null;
        try {
            decodeToStream(pBASE64, lByteArrayOutputStream);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        lByteArray = lByteArrayOutputStream.toByteArray();
        try {
            lByteArrayOutputStream.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return lByteArray;
    }
}
