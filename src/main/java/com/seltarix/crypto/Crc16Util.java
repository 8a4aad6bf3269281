/*
 * Computes 16-bit CRCs two ways. crc16 runs a signed short register over raw bytes. crc16Hex and
 * crc16CcittHex take a hex string: they bit-reverse each input byte, shift the register MSB first
 * from zero, then bit-reverse each byte of the four-digit result. reverseHexBits pads a hex value
 * to four bits per digit, reverses the bits and passes them to binaryToHex. The only shared state
 * is the constant POL, so the methods need no call order.
 */
package com.seltarix.crypto;

public final class Crc16Util {
    /**
     * Read as 16 bits, -32763 is 0x8005 (65536 - 32763 = 32773); the cast back to short below
     * keeps only those low 16 bits.
     */
    private static short POL = -32763;

    private static int unsigned(int i) {
        return (0xFFFF & i);
    }

    /**
     * Reads the first length bytes of dat, so length above dat.length throws
     * ArrayIndexOutOfBoundsException and length 0 returns 0; the result comes back as a signed
     * short.
     */
    public static short crc16(byte[] dat, int length) {
        short crc = 0;

        for (int j = 0; j < length; j++) {
            byte b = dat[j];
            for (int i = 0; i < 8; i++) {

                // Since & binds tighter than ^, this compares the data byte's top bit with the
                // register's top bit, and the polynomial is applied only when they differ.
                boolean bit = ((b & 0xFF ^ (byte) (crc >> 8)) & 0x80) >
                        0;
                crc <<= 1;
                if (bit)
                    crc = (short) (unsigned(crc) ^ POL);
                b <<= 1;
            }
        }

        return crc;
    }

    /**
     * A leading group of length % 4 bits becomes the first digit, then each four bits give one
     * lowercase digit: "101101" gives "2" then "d", so "2d".
     */
    private static String binaryToHex(String bin) {
        StringBuffer hex = new StringBuffer();
        int fbit = bin.length() % 4;
        if (fbit != 0) {
            hex.append(Integer.toHexString(Integer.parseInt(bin.substring(0,
                    fbit), 2)));
            bin = bin.substring(fbit, bin.length());
        }
        for (int i = 0; i < bin.length() / 4; i++) {
            String trim = bin.substring(i * 4, (i + 1) * 4);
            hex.append(Integer.toHexString(Integer.parseInt(trim, 2)));
        }
        return hex.toString();
    }

    // Converts the hex string to zero-padded binary, reverses the bit order and converts back to hex.
    private static String reverseHexBits(String hex) {
        String binary = "", rvb = "";
        try {
            long lt = Long.parseLong(hex, 16);
            binary = Long.toBinaryString(lt);
            StringBuffer bStr = new StringBuffer();
            // Padding counts four bits per hex digit, so "01" becomes "00000001", reverses to
            // "10000000" and returns "80"; on a parse failure binary stays empty and the result is
            // "".
            int len = hex.length() << 2;
            int ll = len - binary.length();
            for (int i = 1; i <= ll; i++)
                bStr.append("0");
            binary = bStr.toString() + binary;
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < binary.length(); i++) {
            String str = binary;
            StringBuffer buffer = new StringBuffer(str);
            rvb = buffer.reverse().toString();
        }

        return binaryToHex(rvb);

    }

    // CRC-16 with polynomial 0x8005 over a hex string; each input byte and each result byte is bit-reversed.
    private static int crc16Hex(String message) {
        int i, j;
        int crc_reg = 0;
        short current = 0;
        String temp;
        // Only full digit pairs are read, so an odd trailing digit is ignored.
        for (i = 0; i < (message.length() / 2); i++) {
            temp = reverseHexBits(message.substring(i * 2, i * 2 + 2));
            try {
                current = (short) Integer.parseInt(temp, 16);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The register takes 0x8005 once if its top bit was set and again if the input bit is
            // set, so the polynomial lands only when the two bits differ; the labeled break skips
            // the plain shift.
            for (j = 0x80; j != 0; j /= 2) {
                LOOP1:
                {
                    if ((crc_reg & 0x8000) != 0) {
                        crc_reg = ((crc_reg << 1) & 0xFFFF) ^ 0x8005;
                        break LOOP1;
                    }
                    crc_reg <<= 1;
                }
                if ((current & j) != 0)
                    crc_reg ^= 0x8005;
                crc_reg &= 0xFFFF;
            }
        }

        temp = Integer.toHexString(crc_reg);
        // Pads to four digits so the two substrings below are the high and low bytes, for example
        // 0x1a becomes "001a".
        switch (temp.length()) {

            case 3:
                temp = "0" + temp;
                break;

            case 2:
                temp = "00" + temp;
                break;

            case 1:
                temp = "000" + temp;
                break;

            default:
                break;
        }
        // Each byte is reversed on its own and byte order is kept: "001a" gives "00" and "58", so
        // 0x0058.
        String low = reverseHexBits(temp.substring(2, 4));
        String high = reverseHexBits(temp.substring(0, 2));
        temp = high + low;
        return Integer.parseInt(temp, 16);
    }

    /**
     * Pads to four bits per digit, so "0A" gives "00001010"; non-hex input throws here instead of
     * being caught.
     */
    private static String hexToBinary(String souce) {
        long lt = Long.parseLong(souce, 16);
        String binary = Long.toBinaryString(lt);
        StringBuffer bStr = new StringBuffer();
        int len = souce.length() << 2;
        int ll = len - binary.length();
        for (int i = 1; i <= ll; i++)
            bStr.append("0");
        binary = bStr.toString() + binary;
        return binary;
    }

    // CRC-16 with polynomial 0x1021 over a hex string; each input byte and each result byte is bit-reversed.
    public static int crc16CcittHex(String message) {
        int i, j;
        int crc_reg = 0;
        short current = 0;
        String temp;
        for (i = 0; i < (message.length() / 2); i++) {
            temp = reverseHexBits(message.substring(i * 2, i * 2 + 2));
            try {
                current = (short) Integer.parseInt(temp, 16);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Same register steps as crc16Hex; the polynomial 0x1021 is the only difference.
            for (j = 0x80; j != 0; j /= 2) {
                LOOP2:
                {
                    if ((crc_reg & 0x8000) != 0) {
                        crc_reg = ((crc_reg << 1) & 0xFFFF) ^ 0x1021;
                        break LOOP2;
                    }
                    crc_reg <<= 1;
                }
                if ((current & j) != 0)
                    crc_reg ^= 0x1021;
                crc_reg &= 0xFFFF;

            }
        }
        temp = Integer.toHexString(crc_reg);
        switch (temp.length()) {

            case 3:
                temp = "0" + temp;
                break;

            case 2:
                temp = "00" + temp;
                break;

            case 1:
                temp = "000" + temp;
                break;

            default:
                break;
        }
        String low = reverseHexBits(temp.substring(2, 4));
        String high = reverseHexBits(temp.substring(0, 2));
        temp = high + low;
        return Integer.parseInt(temp, 16);
    }
}
