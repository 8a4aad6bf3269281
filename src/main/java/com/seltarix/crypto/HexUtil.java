package com.seltarix.crypto;

import com.seltarix.log.LogUtil;

import java.security.SecureRandom;

/**
 * Hex text and byte helpers of the key SDK. Hex is written in upper case; a value wider than the
 * requested digits keeps its low digits.
 */
public final class HexUtil {
    private static final SecureRandom random = new SecureRandom();

    public static String toHex(int value, int digits) {
        String hex = Integer.toHexString(value).toUpperCase();
        if (hex.length() > digits) {
            return hex.substring(hex.length() - digits);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length(); i < digits; i++) {
            sb.append('0');
        }
        return sb.append(hex).toString();
    }

    public static String toHex(byte[] data) {
        return toHex(data, data.length);
    }

    public static String toHex(byte[] data, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length && i < data.length; i++) {
            sb.append(toHex(data[i] & 0xFF, 2));
        }
        return sb.toString();
    }

    public static String bytesToHex(byte[] data) {
        return toHex(data);
    }

    public static String bytesToHex(byte[] data, int length) {
        return toHex(data, length);
    }

    public static String toHexString(byte[] data) {
        return toHex(data);
    }

    public static String toHexString(byte[] data, int length) {
        return toHex(data, length);
    }

    public static String packHex(byte[] data) {
        return toHex(data);
    }

    public static String packHex(byte[] data, int length) {
        return toHex(data, length);
    }

    public static String prefixToHex(byte[] data, int length) {
        return toHex(data, length);
    }

    public static String encodeHex(byte[] data) {
        return toHex(data);
    }

    public static String encodeHexString(String text) {
        return stringToHex(text);
    }

    public static String toText(byte[] data) {
        return toHex(data);
    }

    public static String intToHex(int value, int digits) {
        return toHex(value, digits);
    }

    public static String intToHexString(int value) {
        return toHex(value, 2);
    }

    public static byte[] hexToBytes(String hex) {
        int n = hex.length() / 2;
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static byte[] decodeHex(String hex) {
        return hexToBytes(hex);
    }

    public static byte[] toBytes(String hex) {
        return hexToBytes(hex);
    }

    public static int parseHex(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /** Big-endian value of up to four bytes. */
    public static int toInt(byte[] data) {
        int value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /** The status word in the last two of the first length bytes. */
    public static int statusWord(byte[] data, int length) {
        return (data[length - 2] & 0xFF) << 8 | (data[length - 1] & 0xFF);
    }

    /** Hex of the text's bytes in the platform charset, e.g. "12" gives "3132". */
    public static String stringToHex(String text) {
        return toHex(text.getBytes());
    }

    public static String asciiToHex(String text) {
        return stringToHex(text);
    }

    public static String asciiToHex(byte[] data) {
        return toHex(data);
    }

    public static String hexToString(String hex) {
        return new String(hexToBytes(hex));
    }

    public static String hexToText(String hex) {
        return hexToString(hex);
    }

    public static void copyBytes(byte[] dst, byte[] src, int dstOffset, int srcOffset, int length) {
        System.arraycopy(src, srcOffset, dst, dstOffset, length);
    }

    public static byte[] randomBytes(int length) {
        byte[] out = new byte[length];
        random.nextBytes(out);
        return out;
    }

    /** Tag, one length byte and the value, all hex. */
    public static String buildTlv(String tag, String value) {
        return tag + toHex(value.length() / 2, 2) + value;
    }

    public static String combineHex(String tag, String value) {
        return buildTlv(tag, value);
    }

    public static String joinHex(String tag, String value) {
        return buildTlv(tag, value);
    }

    /** The data followed by the padding until it fills whole 8-byte blocks. */
    public static String padHex(String data, String padding) {
        StringBuilder sb = new StringBuilder(data);
        while (padding.length() > 0 && sb.length() % 16 != 0) {
            sb.append(padding);
        }
        return sb.length() % 16 == 0 ? sb.toString() : sb.substring(0, sb.length() - sb.length() % 16);
    }

    /** Index just after start when the end pattern follows it, else -1. */
    public static int indexOfPattern(String data, String start, String end) {
        int i = data.indexOf(start);
        return i < 0 || data.indexOf(end, i + start.length()) < 0 ? -1 : i + start.length();
    }

    public static String sliceHex(String data, int from) {
        return data.substring(from);
    }

    /** The length as two bytes, high byte first. */
    public static byte[] lengthBytes(int length) {
        return new byte[]{(byte) (length >> 8), (byte) length};
    }

    /** cla ins p1 p2, then the parameters as data with their length. */
    public static byte[] buildApdu(byte cla, byte ins, byte p1, byte p2, byte[] params) {
        byte[] apdu = new byte[5 + params.length];
        apdu[0] = cla;
        apdu[1] = ins;
        apdu[2] = p1;
        apdu[3] = p2;
        apdu[4] = (byte) params.length;
        System.arraycopy(params, 0, apdu, 5, params.length);
        return apdu;
    }

    /**
     * start, the data length (low byte first), cmd, sep, the data, the XOR of the data, end.
     */
    public static byte[] wrapFrame(byte start, byte end, byte cmd, byte sep, byte[] data) {
        byte[] frame = new byte[data.length + 7];
        frame[0] = start;
        frame[1] = (byte) data.length;
        frame[2] = (byte) (data.length >> 8);
        frame[3] = cmd;
        frame[4] = sep;
        byte xor = 0;
        for (int i = 0; i < data.length; i++) {
            frame[5 + i] = data[i];
            xor ^= data[i];
        }
        frame[frame.length - 2] = xor;
        frame[frame.length - 1] = end;
        return frame;
    }

    public static void logHex(String tag, String hex) {
        LogUtil.debug(tag, hex);
    }
}
