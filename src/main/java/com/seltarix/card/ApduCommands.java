package com.seltarix.card;

import com.seltarix.crypto.HexUtil;

public final class ApduCommands {
    private static CryptoChannel channel;
    private static byte insQueryStatus = (byte) 0xb5;
    private static byte insQueryCounter = (byte) 0xb6;
    private static byte p1 = 0x70;
    private static byte paramSelect = 0x02;
    private static byte paramThree = 0x03;
    private static byte cla = 0x6f;
    private static byte ins = (byte) 0x8f;
    static private byte flagByteO;
    private static byte flagByteD;
    private static byte flagByteK;


    private static byte flagByteB;
    private static byte flagByteE;
    private static byte flagByteC;

    private static byte flagByteP;
    private static byte flagByteH;
    private static byte flagByteQ;
    private static byte seqByte;

    public ApduCommands(final int key) {
        channel = ChannelManager.getInstance();
    }

    public static String getVersion(final int key) {
        final byte[] params = {1, 0};
        final byte[] apdu = HexUtil.buildApdu(cla, ins, paramThree, p1, params);
        final String hex = HexUtil.bytesToHex(apdu);
        final String hexData = channel.decrypt(hex);
        if (hexData == null || hexData.length() <= 12) {
            return null;
        }
        String res = hexData.substring(4, 6);
        String res2 = null;
        if (res.equals("80")) {
            res2 = hexData.substring(12, hexData.length() - 2);
            return res2;
        }
        return null;
    }

    public static String getSerialNumber() {
        final byte[] params = new byte[]{0, 0};
        final byte[] apdu = HexUtil.buildApdu(cla, ins, paramSelect, p1, params);
        final String hex = HexUtil.bytesToHex(apdu);
        final String hexData = channel.decrypt(hex);
        if (hexData == null || hexData.length() < 12) {
            return null;
        }
        String res = hexData.substring(4, 6);
        String result = null;
        if (res.equals("80")) {
            result = hexData.substring(10, hexData.length() - 2);
        }
        return result;
    }

    public static String getName() {
        final byte[] params = new byte[2];
        final byte[] apdu = HexUtil.buildApdu(cla, ins, insQueryStatus, p1, params);
        final String hex = HexUtil.bytesToHex(apdu);
        final String hexData = channel.decrypt(hex);
        if (hexData != null && hexData.length() > 12) {
            String res = hexData.substring(4, 6);
            if (res.equals("80")) {
                return hexData.substring(12, hexData.length() - 2);
            } else if (res.equals("81")) {
//error 
            }
        }
        return null;
    }

    //-1 error  0 success
    public static int verifyStatus() {
        final byte[] params = {0, 0};
        final byte[] apdu = HexUtil.buildApdu(cla, ins, insQueryCounter, p1, params);
        final String hex = HexUtil.bytesToHex(apdu);
        final String hexData = channel.decrypt(hex);
        if (hexData != null && hexData.length() > 12) {
            String res = hexData.substring(4, 6);
            if (res.equals("80")) {
                return 0;
            } else if (res.equals("81")) {
//error               
            } else {
                return -1;
            }
        }
        return -1;
    }

}
