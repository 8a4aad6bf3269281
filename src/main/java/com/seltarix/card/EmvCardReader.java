/*
 * Drives an EMV/PBOC card through a transaction by exchanging hex command APDUs over a shared
 * channel and parsing the BER-TLV replies. doTransaction runs these steps in order: a fixed SELECT
 * by name, then READ RECORD to find an AID, SELECT of that AID (keeping its PDOL), GET PROCESSING
 * OPTIONS (keeping AIP and AFL), READ RECORD over the AFL, and the first GENERATE AC; it then
 * returns a tag-to-value map. completeTransaction later sends the issuer authentication data and
 * the second GENERATE AC. All state lives in static fields, so these calls share one card session
 * and must run in that order, after the constructor has set the channel. The hex helpers find
 * tags, lengths and values by character offsets, at two hex chars per byte.
 */
package com.seltarix.card;

import android.text.TextUtils;
import android.util.Log;

import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Every field and method is static; creating an instance only runs the constructor, which fetches
 * the channel.
 */
public final class EmvCardReader {
    private static final String pbocKernel = "PBOC";
    private static final String p1Zero = "00";
    private static final String insGetData = "80";
    private static final String insSelect = "A4";
    private static final String insGpo = "A8";
    private static final String p2Zero = "00";
    private static HashMap cachedTags;
    /**
     * Every card exchange goes through channel.encrypt. It is used as a transceive: it takes a
     * command APDU in hex, and its result is read as response data followed by a four-hex-char
     * status word.
     */
    private static CryptoChannel channel;
    /**
     * aip and afl are set from a format 1 GPO reply; readRecords walks afl in 8-hex-char entries.
     */
    private static String aip = "";
    private static String afl = "";
    /**
     * Holds each record's contents without its 70 template header, filled from index 0.
     * parseRecords stops at the first null or empty slot, and readRecords returns false once all
     * 20 slots are used.
     */
    private static String[] recordData = new String[20];
    /**
     * Built up by readRecords from the record template values that the AFL marks for offline data
     * authentication.
     */
    private static String offlineAuthData = "";
    private static String cdol1Hex = "";
    private static String cdol2Data = "";
    /**
     * After each GENERATE AC, applicationCryptogram and cryptogramCopy hold the same value;
     * putDataWithMac reads the copy.
     */
    private static String applicationCryptogram = "";
    private static String cryptogramCopy = "";
    private static String atc = "";
    private static String issuerAuthData = "";
    private static String macKey = "";
    private static String sessionKey = "";
    private static String kernelType = "PBOC";
    private static String pdol = "";
    private static String authRespCode = "";
    private static String cryptogramInfo = "";
    private static String issuerAppData = "";
    private static String aid = "";
    /**
     * Terminal-side values that getTagValue gives to buildDolData when a DOL asks for their tags.
     * generateAc1 overwrites several of them with the values actually sent in CDOL1, so
     * buildTransactionMap reports what the card received.
     */
    private static String terminalAuthRespCode = "3030";
    private static String amountAuthorized = "000000000001";
    private static String merchantData = "1122334455667788990011223344556677889900";
    private static String terminalTransactionQualifiers = "48000000";
    private static String ecTerminalSupportIndicator = "00";
    private static String currencyCode = "0156";
    private static String df60Value = "01";
    private static String amountOther = "000000000000";
    private static String tvr = "088004E000";
    private static String transactionType = "00";
    private static String unpredictableNumber = "11223344";
    private static String terminalCountryCode = "0156";
    private static String expiryDate = "";
    private static String transactionDate = "000000";
    private static String terminalCapabilities = "E0F0C8";
    private static String appVersion = "0020";
    private static String pan = "";
    private static String track2 = "";
    private static String terminalType = "22";
    private static String cardProductId = "31343239303030300000000000000000";
    private static String ifdSerial = "3530363331323037";
    private static String panSequence = "00";
    /**
     * nextCounter wraps this, so after each call it lies between 1 and 10000.
     */
    private static int transactionCounter;

    static {
        new HashMap();
        transactionCounter = 0;
    }

    /**
     * The only effect is storing the singleton channel in the static field that every static
     * method uses; a static call made before any construction finds channel null.
     */
    public EmvCardReader(int mode) {
        channel = ChannelManager.getInstance();
    }

    /**
     * Reads one record with READ RECORD (00 B2 record P2 00), where sfi is already the P2 byte in
     * hex. A two-byte 6CXX reply means the expected length was wrong, so the command is repeated
     * with XX as Le. The last four hex chars (the status word) are then cut off, leaving only the
     * record bytes.
     */
    private static String pbocReadRecord(String sfi, int recordNo) {
        String accStr = "00" + "B2" + HexUtil.toHex(recordNo, 2) + sfi + "00";

        String strRsp = channel.encrypt(accStr);
        if (strRsp != null && strRsp.length() == 4 && strRsp.startsWith("6c")) {
            accStr = "00" + "B2" + HexUtil.toHex(recordNo, 2) + sfi + strRsp.substring(2);
            strRsp = channel.encrypt(accStr);
            Log.d("PBOC", "readRecord res = " + strRsp);
        }

        return strRsp.substring(0, strRsp.length() - 4);
    }

    /**
     * Issues GET DATA (80 CA tag Le) for a two-byte tag given as four hex chars. On 9000 it
     * returns the value of the first TLV in the reply. On 61XX it fetches the reply with GET
     * RESPONSE and returns it without the status word and first byte. Any other status word, or a
     * null reply, gives null.
     */
    private static String getDataByTag(String strTagNumber, int unLen) {

        String retStr = null;
        String accStr = "80CA" + strTagNumber + HexUtil.toHex(unLen, 2);
        String strRsp = channel.encrypt(accStr);
        LogUtil.debug("PBOC", "=== getDataByTag strRsp=" + strRsp);
        if (strRsp != null) {
            String strSW = strRsp.substring(strRsp.length() - 4, strRsp.length());
            if (!strSW.equals("9000")) {
                if (strSW.startsWith("61")) {
                    accStr = "00c00000" + strSW.substring(2);
                    strRsp = channel.encrypt(accStr);
                    LogUtil.debug("PBOC", "getDataByTag 00c0 = " + strRsp);
                    strRsp = strRsp.substring(0, strRsp.length() - 4);
                    retStr = strRsp.substring(2);
                }
            } else {
                String A5value = getTlvValue(strRsp, 0);
                retStr = A5value;
            }

        }
        return retStr;
    }

    // parses a SELECT response and extracts the PDOL from the FCI proprietary template
    private static String pbocSelect(String response) {
        Log.d("PBOCselect ", "res = ");
        // Applies the same FCI check and PDOL extraction as selectByParamID, but to a reply
        // already received. Here pdol keeps its previous value when the A5 template holds no 9F38.
        String body = response.substring(0, response.length() - 4);
        int iTotalLen = getTlvLength(body, 0);
        int i = 0;
        if (iTotalLen < 128) {
            i = (iTotalLen << 1) == body.length() - 4 ? 1 : 0;
        } else {
            i = (iTotalLen << 1) == body.length() - 6 ? 1 : 0;
        }
        if (i != 0) {
            findTag(body, "84", "6F");
            i = findTag(body, "A5", "6F");

            String strA5 = getTlvValue(body, i);
            Log.d("PBOC", "=== select strA5=" + strA5 + "  i=" + i);

            i = findTag(strA5, "9F38", "");
            Log.d("PBOC", "=== select i=" + i);

            if (i > 0) {
                pdol = getTagPayload(strA5, i);
            }
            Log.d("PBOC", "=== select PDOL=" + pdol);
        } else {
            response = "";
        }
        return response;
    }

    /**
     * Selects an application by name (00 A4 04 00 Lc AID), fetching a 61XX reply with GET
     * RESPONSE, and sets kernelType from the first five AID bytes. aidValue must hold at least 10
     * hex chars, or substring throws.
     */
    private static String selectByParamID(String aidValue) {
        String strRsp = "";
        // Example: a 7-byte AID gives Lc 07, so the command is 00A4040007 followed by the 14 AID
        // hex chars.
        String cmdStr = "00" + insSelect + HexUtil.toHex(4, 2) + p2Zero + HexUtil.toHex(aidValue.length() / 2, 2) + aidValue;
        strRsp = channel.encrypt(cmdStr);
        if (strRsp.startsWith("61")) {
            cmdStr = "00c00000" + strRsp.substring(2);
            strRsp = channel.encrypt(cmdStr);
            Log.d("PBOC", "resStr 00c0 = " + strRsp);
        }
        Log.d("PBOCselect ", "res = ");
        if (aidValue.substring(0, 10).equalsIgnoreCase("A000000333")) {
            kernelType = "PBOC";
        }
        if (aidValue.substring(0, 10).equalsIgnoreCase("A000000003")) {
            kernelType = "VSDC";
        }
        if (aidValue.substring(0, 10).equalsIgnoreCase("A000000004")) {
            kernelType = "MCHIP";
        }
        // Without its status word, the reply must be exactly one TLV: the header is 4 hex chars
        // with a one-byte length and 6 with the 81 form. Example: a 6F of 0x1A = 26 bytes passes
        // only if the body is 52 + 4 = 56 hex chars. Otherwise the reply becomes "", which
        // doTransaction rejects.
        String body = strRsp.substring(0, strRsp.length() - 4);
        int iTotalLen = getTlvLength(body, 0);
        int i = 0;
        if (iTotalLen < 128) {
            i = (iTotalLen << 1) == body.length() - 4 ? 1 : 0;
        } else {
            i = (iTotalLen << 1) == body.length() - 6 ? 1 : 0;
        }
        if (i != 0) {
            findTag(body, "84", "6F");
            // A5 is looked up among the children of 6F. Its content from getTlvValue is then
            // scanned as a flat list for 9F38, since the empty prefix starts findTag at offset 0.
            i = findTag(body, "A5", "6F");

            String strA5 = getTlvValue(body, i);
            Log.d("PBOC", "=== select strA5=" + strA5 + "  i=" + i);

            i = findTag(strA5, "9F38", "");
            Log.d("PBOC", "=== select i=" + i);

            // pdol keeps the whole 9F38 TLV, tag and length included, because buildDolData expects
            // a wrapper TLV whose value is the DOL. When there is no PDOL, pdol is cleared so an
            // earlier card's PDOL is not sent.
            if (i > 0) {
                pdol = getTagPayload(strA5, i);
            } else {
                pdol = "";
            }

            Log.d("PBOC", "=== select PDOL=" + pdol);
        } else {
            strRsp = "";
        }
        return strRsp;

    }

    /**
     * Sends GET PROCESSING OPTIONS with the PDOL data inside an 83 template; Lc counts the data
     * plus the 83 tag and length bytes. Example: an empty pdol gives pdolvalue "", so the command
     * is 80A80000028300.
     */
    private static String getGpo() {
        String strRsp = "";
        String strSW = "";
        Log.d("PBOC", "===GetGPO PDOL=" + pdol);
        String pdolvalue = buildDolData(pdol);
        String cmdStr = insGetData + insGpo + "0000" + HexUtil.toHex(pdolvalue.length() / 2 + 2, 2) + "83" + HexUtil.toHex(pdolvalue.length() / 2, 2) + pdolvalue;
        strRsp = channel.encrypt(cmdStr);
        if (strRsp.startsWith("61")) {
            cmdStr = "00c00000" + strRsp.substring(2);
            strRsp = channel.encrypt(cmdStr);
            Log.d("PBOC", "80a8 strRsp 00c0 = " + strRsp);
        }
        Log.d("PBOCASP_GetGPO ", "ret = " + strRsp);
        // Any status other than 9000, checked after the optional GET RESPONSE, makes the result
        // "", which doTransaction treats as failure.
        strSW = strRsp.substring(strRsp.length() - 4, strRsp.length());
        if (!strSW.equals("9000")) {
            strRsp = "";
        } else {
            strRsp = strRsp.substring(0, strRsp.length());
            String A8Rsp = strRsp;
            // format 1 response: tag 80, length, AIP (2 bytes), AFL
            if (readTagAt(A8Rsp, 0).equalsIgnoreCase("80")) {
                // The length after tag 80 counts AIP plus AFL, so the AFL is that length minus 2
                // bytes. Example: 800A7C000801030010010100 has length 0x0A, AIP 7C00 and AFL
                // 0801030010010100 (8 bytes, two entries). A reply in any other template leaves
                // aip and afl as doTransaction cleared them, and readRecords then fails on the
                // empty AFL.
                int tlvEndLen = HexUtil.parseHex(A8Rsp.substring(2, 4)) - 2;

                aip = A8Rsp.substring(4, 8);
                afl = A8Rsp.substring(8, 8 + tlvEndLen * 2);

                Log.d("PBOC", "===  AIP=" + aip + "   AFL =" + afl);
            }
        }
        return strRsp;

    }

    /**
     * Collects the current session's values into an insertion-ordered map keyed by EMV tag in hex,
     * mostly from fields that generateAc1 or performCardAuth just set. Fields never filled for
     * this card keep their defaults, and 9F34 is a fixed value.
     */
    private static LinkedHashMap buildTransactionMap() {
        LinkedHashMap hash = new LinkedHashMap();
        hash.put("57", track2);
        hash.put("5A", pan);
        hash.put("84", aid);
        hash.put("9F26", applicationCryptogram);
        hash.put("9F27", cryptogramInfo);
        hash.put("9F10", issuerAppData);
        hash.put("9F37", unpredictableNumber);
        hash.put("9F36", atc);
        hash.put("95", tvr);
        hash.put("9A", transactionDate);
        hash.put("9C", transactionType);
        hash.put("9F02", amountAuthorized);
        hash.put("5F2A", currencyCode);
        hash.put("82", aip);
        hash.put("9F1A", terminalCountryCode);
        hash.put("9F03", amountOther);
        hash.put("9F33", terminalCapabilities);
        hash.put("9F34", "420300");
        String expiry = expiryDate;
        // Only the first four hex chars of 5F24 are kept. expiryDate must come from generateAc1
        // reading a record that holds 5F24: the empty default makes substring throw, and a missing
        // tag leaves it null.
        hash.put("5F24", expiry.substring(0, 4));
        hash.put("9F09", appVersion);
        hash.put("9F35", terminalType);
        hash.put("9F63", cardProductId);
        hash.put("9F1E", ifdSerial);
        hash.put("5F34", panSequence);
        return hash;
    }

    /**
     * Finds the AID with a fixed SELECT by name, then READ RECORD 1 with P2 0C (SFI 1), and
     * returns the value of the 4F found in the 61 template. A null first reply returns null; any
     * status word other than 9000 or 61XX on the select, or 9000 or 6CXX on the read, returns "".
     */
    public static String getAid() {
        String strRsp = "";
        String strSW = "";
        strRsp = channel.encrypt("00A404000e315041592e5359532e444446303100");
        Log.d("PBOC", "GetAID ret = " + strRsp);
        if (strRsp == null) {
            return null;
        }

        strSW = strRsp.substring(strRsp.length() - 4, strRsp.length());

        Log.d("PBOC", "GetAID ret = " + strRsp);
        if (strSW.equals("9000")) {

        } else if (strSW.startsWith("61")) {
            String pbocseg = "00c00000" + strSW.substring(2);
            // The GET RESPONSE reply is only logged, and the flow goes on to READ RECORD either
            // way.
            String res = channel.encrypt(pbocseg);
            Log.d("PBOC", "getAIC 00c0 = " + res);
        } else {
            return "";
        }

        String pboc2 = "00b2010c00";
        strRsp = channel.encrypt(pboc2);
        strSW = strRsp.substring(strRsp.length() - 4, strRsp.length());
        // SW=6CXX: repeat the READ RECORD with the correct length

        if (strSW.equals("9000")) {

        } else if (strSW.startsWith("6c")) {
            String pbocseg = "00b2010c" + strSW.substring(2);
            strRsp = channel.encrypt(pbocseg);
        } else {
            return "";
        }

        strRsp = strRsp.substring(4, strRsp.length() - 4);
        //因为我们只需要值的部分，所以去掉Tag以及Length
        int m = findTag(strRsp, "4F", "61");
        String strAID = getTlvValue(strRsp, m);
        return strAID;
    }

    /**
     * Runs the first pass of a transaction for one amount. orgAmount is placed in amountAuthorized
     * before any DOL is built; buildDolData pads a shorter value on the right with 00, not on the
     * left. Each failing stage returns null at once and leaves the static fields as far as they
     * got.
     */
    public static HashMap doTransaction(String orgAmount) {
        nextCounter();
        amountAuthorized = orgAmount;
        String strAid = getAid();

        if (TextUtils.isEmpty(strAid))
            return null;
        else {
            aid = strAid;
        }
        Log.i("ICCCARD", "strAID=" + strAid);
        String selectesult = selectByParamID(strAid);
        // selectByParamID returns "" when the FCI is not one well-formed TLV, so the length test
        // catches that before the status word is read.
        if (selectesult.length() < 4) {
            return null;
        }
        String responseSW = selectesult.substring(selectesult.length() - 4, selectesult.length());
        if (!responseSW.equals("9000")) {
            return null;
        }

        // Cleared so that a GPO reply not in format 1 leaves an empty AFL, and readRecords then
        // stops the transaction instead of reading an earlier card's records.
        aip = "";
        afl = "";
        if (TextUtils.isEmpty(getGpo())) {
            return null;
        }

        if (!readRecords()) {
            return null;
        }

        // The first GENERATE AC fills the cryptogram, ATC and IAD fields that the returned map
        // reports.
        if (!generateAc1(0)) {
            return null;
        }

        return buildTransactionMap();
    }

    // sends EXTERNAL AUTHENTICATE with the issuer data, then requests the second application cryptogram
    public static HashMap completeTransaction(String issuerAuthentication) {
        // Must follow doTransaction on the same card, because the second GENERATE AC reuses the
        // records and fields that run cached. Lc covers the issuer data plus the two-byte response
        // code: for example, 8 bytes of issuer authentication data give Lc 0A.
        authRespCode = "3030";
        String cmdStr = "00820000" + HexUtil.toHex((issuerAuthentication + authRespCode).length() / 2, 2) + issuerAuthentication + authRespCode;
        String strRsp = channel.encrypt(cmdStr);
        // A null reply or any status other than 9000 returns null before the second GENERATE AC is
        // sent.
        if (strRsp == null) {
            return null;
        }
        if (!strRsp.substring(strRsp.length() - 4, strRsp.length()).equals("9000")) {
            return null;
        }
        if (!performCardAuth(0)) {
            return null;
        }
        return buildTransactionMap();
    }

    /**
     * Passes a raw APDU through and returns true only for status word 9000; a null reply throws.
     */
    public static boolean sendCommand(String apdu) {
        String strRsp = channel.encrypt(apdu);
        return strRsp.substring(strRsp.length() - 4, strRsp.length()).equals("9000");
    }

    // writes tags 9F77, 9F78 and 9F79 with secured PUT DATA commands
    private static boolean checkKeyStatus() {
        // Each write runs only if the previous one returned 9000, so the result is true only when
        // all three succeed.
        boolean result = false;
        String strRsp = putDataWithMac(4, 218, 159, 119, "000000100000");
        if (strRsp.substring(strRsp.length() - 4, strRsp.length()).equals("9000")) {
            strRsp = putDataWithMac(4, 218, 159, 120, "000000050000");
            if (strRsp.substring(strRsp.length() - 4, strRsp.length()).equals("9000")) {
                strRsp = putDataWithMac(4, 218, 159, 121, "000000100000");
                if (strRsp.substring(strRsp.length() - 4, strRsp.length()).equals("9000")) {
                    result = true;
                }
            }
        }
        return result;
    }

    // PUT DATA (04 DA 9F xx) with a MAC over the header, ATC, cryptogram and data
    private static String putDataWithMac(int cla, int ins, int p1, int p2, String data) {
        HexUtil.toHex(data.length() / 2, 2);
        // Lc counts the data plus the four MAC bytes and is part of the MAC input, so it must be
        // computed first. Example: 6 data bytes give Lc 0A. The header is always 04 DA 9F followed
        // by p2.
        String lc = HexUtil.toHex(data.length() / 2 + 4, 2);
        String header = HexUtil.toHex(4, 2) + HexUtil.toHex(218, 2) + HexUtil.toHex(159, 2)
                + HexUtil.toHex(p2, 2) + lc;
        // The MAC input is header, then the ATC and cryptogram from the last GENERATE AC, then the
        // data, with a zero IV and sessionKey. So a GENERATE AC must have run first, and only the
        // first 8 hex chars (4 bytes) of the MAC are appended.
        String mac = new CryptoHelper().computeMac(header + atc + cryptogramCopy + data, "0000000000000000", sessionKey);
        String macData = data + mac.substring(0, 8);
        String cmdStr = HexUtil.toHex(4, 2) + HexUtil.toHex(218, 2) + HexUtil.toHex(159, 2)
                + HexUtil.toHex(p2, 2) + HexUtil.toHex(macData.length() / 2, 2) + macData;
        return channel.encrypt(cmdStr);
    }

    // second GENERATE AC using CDOL2
    private static Boolean performCardAuth(int ret) {
        new HashMap();
        // Records are parsed again from recordData, so readRecords must have run in this session.
        // CDOL2 (8D) is wrapped in its own tag and length so buildDolData can walk it.
        HashMap rec = parseRecords(recordData);
        String cdol2 = getRecordValue(rec, "8D");
        cdol2Data = "8D" + HexUtil.toHex(cdol2.length() / 2, 2) + cdol2;
        String cdol2Rec8D = buildDolData(cdol2Data);

        // P1 0x40 (64) asks the card for a TC; Lc is the CDOL2 data length in bytes.
        String accAC = "80AE" + HexUtil.toHex(64, 2) + "00" + HexUtil.toHex(cdol2Rec8D.length() / 2, 2) + cdol2Rec8D;
        String strRsp = channel.encrypt(accAC);
        String strSW = strRsp.substring(strRsp.length() - 4, strRsp.length());

        if (!strSW.equals("9000")) {
            return false;
        }

        String actmp = strRsp.substring(0, strRsp.length() - 4);
        // The reply uses the same format 1 layout as in generateAc1. A reply in another template
        // leaves the earlier cryptogram fields unchanged and still returns true.
        if (readTagAt(actmp, 0).equalsIgnoreCase("80")) {
            applicationCryptogram = actmp.substring(10, 10 + 16);
            atc = actmp.substring(6, 10);
            issuerAuthData = actmp.substring(32, 32 + 8);
            cryptogramInfo = actmp.substring(4, 6);
            cryptogramCopy = applicationCryptogram;
            issuerAppData = actmp.substring(16 + 10, actmp.length());
        }

        return true;
    }

    /**
     * Builds the issuer authentication from the stored cryptogram. Its first two bytes are XORed
     * with the response code, the next six bytes follow unchanged, and the 8-byte block is
     * decrypted with macKey. It is then sent in EXTERNAL AUTHENTICATE with the response code
     * appended. Example: AC bytes 1122 XOR 3030 give 2112. A null responseCode falls back to 3030.
     */
    private static Boolean externalAuthenticate(String responseCode) {
        authRespCode = responseCode == null ? "3030" : responseCode;

        int authorizeResponseCode = HexUtil.parseHex(subHex(applicationCryptogram, 0, 2)) ^ HexUtil.parseHex(authRespCode);
        String mixedApplicationCryptogram = HexUtil.toHex(authorizeResponseCode, 4) + subHex(applicationCryptogram, 2, 6);
        final CryptoHelper crypto = new CryptoHelper();

        String deciphered_packet = crypto.decrypt(mixedApplicationCryptogram, macKey, true);
        String pbocExtAuth = "00820000" + HexUtil.toHex((deciphered_packet + authRespCode).length() / 2, 2) + deciphered_packet + authRespCode;
        String strRsp = channel.encrypt(pbocExtAuth);

        String strSW = strRsp.substring(strRsp.length() - 4, strRsp.length());
        if (!strSW.equals("9000")) {
            return false;
        } else {
            return true;
        }
    }

    private static String nextCounter() {
        // The check runs before the increment, so returned values go from 1 to 10000 and start
        // again at 1. At 10000 the counter is reset to 0, and 1 is returned.
        if (transactionCounter > 9999) {
            transactionCounter = 0;
        }
        return HexUtil.toHex(++transactionCounter, 8);
    }

    private static Boolean getMask() {
        return null;
    }

    /**
     * Re-selects the AID remembered by doTransaction, so a successful getAid must have run first.
     * It then sends GET DATA for 9F79 with Le 09 and returns the value of the reply's first TLV;
     * the trailing status word lies past that value. A malformed or failed select, or a reply
     * other than 9000, gives null.
     */
    public static String getBalance() {
        String strRsp = "";
        String strBalance = null;

        String selectesult = selectByParamID(aid);
        if (selectesult.length() < 4) {
            return null;
        }
        String strSW = selectesult.substring(selectesult.length() - 4, selectesult.length());
        if (strSW.equals("9000")) {
            String pboc = "80CA9F7909";
            strRsp = channel.encrypt(pboc);
            Log.e("WYg", "getBalance strRsp=" + strRsp);
            if (strRsp != null && strRsp.endsWith("9000")) {
                strBalance = getTlvValue(strRsp, 0);
            }
        }

        return strBalance;
    }

    // first GENERATE AC using CDOL1
    private static Boolean generateAc1(int type) {
        new HashMap();
        // PAN, Track 2, CDOL1 and expiry date come from the merged record TLVs. A card without 8C
        // leaves cdol1 null, and the length call throws.
        HashMap rec = parseRecords(recordData);
        pan = getRecordValue(rec, "5A");
        track2 = getRecordValue(rec, "57");
        String cdol1 = getRecordValue(rec, "8C");
        expiryDate = getRecordValue(rec, "5F24");
        System.out.print("\n cdol1:" + cdol1);

        // Wrapping CDOL1 as 8C-length-value lets buildDolData walk it like the PDOL wrapper.
        cdol1Hex = "8C" + HexUtil.toHex(cdol1.length() / 2, 2) + cdol1;
        String apdu_dat = buildDolData(cdol1Hex);
        Log.e("CDOL1 DATA", "\n apdu_dat:" + apdu_dat);

        // The fixed offsets assume CDOL1 starts with 9F02(6) 9F03(6) 9F1A(2) 95(5) 5F2A(2) 9A(3)
        // 9C(1) 9F37(4) bytes: the amount is hex 0–12, TVR 28–38 and the unpredictable number
        // 50–58. The data must be at least 92 hex chars for the merchantData slice at 64–92, or
        // substring throws.
        amountAuthorized = apdu_dat.substring(0, 12);
        amountOther = apdu_dat.substring(12, 12 + 12);
        terminalCountryCode = apdu_dat.substring(24, 24 + 4);
        tvr = apdu_dat.substring(28, 28 + 10);
        currencyCode = apdu_dat.substring(38, 38 + 4);
        transactionDate = apdu_dat.substring(42, 42 + 6);
        transactionType = apdu_dat.substring(48, 48 + 2);
        unpredictableNumber = apdu_dat.substring(50, 50 + 8);

        merchantData = apdu_dat.substring(64, 64 + 28);

        // P1 0x80 (128) requests an ARQC; Lc is the DOL data length in bytes.
        String accAC = "80AE" + HexUtil.toHex(128, 2) + "00" + HexUtil.toHex(apdu_dat.length() / 2, 2) + apdu_dat;
        String strRsp = channel.encrypt(accAC);
        Log.i("PBOC", "=== GenerateAC_1 80AE=" + strRsp);
        // A bare two-byte 61XX reply is fetched with GET RESPONSE before the status word is
        // checked.
        if (strRsp != null && strRsp.length() == 4 && strRsp.startsWith("61")) {
            accAC = "00c00000" + strRsp.substring(2);
            strRsp = channel.encrypt(accAC);
        }
        String strSW = strRsp.substring(strRsp.length() - 4, strRsp.length());
        Log.i("PBOC", "=== GenerateAC_1 strRsp=" + strRsp);

        if (!strSW.equals("9000")) {
            return false;
        }

        String actmp = strRsp.substring(0, strRsp.length() - 4);
        //取CID，应用密文以及IAD
        if (readTagAt(actmp, 0).equalsIgnoreCase("80")) {
            // In format 1, after the 80 tag and length come the CID (hex 4–6), ATC (6–10),
            // cryptogram (10–26) and then the IAD. issuerAuthData is the four bytes that start at
            // the fourth IAD byte (hex 32–40).
            cryptogramInfo = actmp.substring(4, 6);
            applicationCryptogram = actmp.substring(10, 10 + 16);
            cryptogramCopy = applicationCryptogram;
            atc = actmp.substring(6, 10);
            issuerAuthData = actmp.substring(32, 32 + 8);
            issuerAppData = actmp.substring(16 + 10, actmp.length());
            if (pbocKernel.equals(kernelType)) {
                String macData = amountAuthorized + getTagValue(0x9F03) + getTagValue(0x9F1A) + getTagValue(0x95)
                        + getTagValue(0x5F2A) + getTagValue(0x9A) + getTagValue(0x9C) + getTagValue(0x9F37)
                        + aip + atc + issuerAuthData;
            }
        }
        return true;


    }

    /**
     * Merges all record TLVs into one map and stops at the first null or empty slot, so
     * readRecords must fill slots from 0 without gaps. When a tag appears in several records, the
     * later record's value wins.
     */
    private static HashMap parseRecords(String[] rec) {
        HashMap h = new HashMap();
        h = new HashMap();
        for (int k = 0; k < rec.length; k++) {
            if (rec[k] == null) {
                return h;
            }
            if (rec[k].length() == 0) {
                return h;
            }
            h.putAll(parseTlvMap(rec[k], 0));
        }
        return h;
    }

    /**
     * Walks sibling TLVs from offset and maps each upper-case tag to its upper-case value hex,
     * without descending into constructed values. It stops quietly when fewer than 4 hex chars
     * remain, at a zero length, or when a length runs past the string, and returns what it has.
     * Example: "5A0411223344" gives 5A → 11223344.
     */
    private static HashMap parseTlvMap(String strObj, int offset) {
        HashMap mObj = new HashMap();
        String repTag;
        String cacheTag;
        String elmTag;
        int elmLen;
        String i;
        int metaTagEndpos;
        while (offset <= strObj.length() - 4) {
            repTag = readTagAt(strObj, offset);
            cacheTag = repTag.toUpperCase();
            metaTagEndpos = offset + repTag.length();
            if (metaTagEndpos + 2 > strObj.length()) {
                break;
            }
            i = strObj.substring(metaTagEndpos, metaTagEndpos + 2);
            elmLen = HexUtil.parseHex(i);
            if (elmLen == 0) {
                break;
            } else {
                offset = metaTagEndpos + 2;
            }
            // In the long forms, 81 takes the next byte and 82 the next two bytes as the value
            // length.
            if (elmLen > 0x80) {
                if (elmLen == 0x81) {
                    if (offset + 2 > strObj.length()) {
                        break;
                    }
                    i = strObj.substring(offset, offset + 2);
                    elmLen = HexUtil.parseHex(i);
                    offset += 2;
                } else if (elmLen == 0x82) {
                    if (offset + 4 > strObj.length()) {
                        break;
                    }
                    i = strObj.substring(offset, offset + 4);
                    elmLen = HexUtil.parseHex(i);
                    offset += 4;
                }
            }

            if (elmLen < 0 || offset + (elmLen << 1) > strObj.length()) {
                break;
            }
            elmTag = strObj.substring(offset, offset + (elmLen << 1));
            offset += elmLen << 1;

            mObj.put(cacheTag.toUpperCase(), elmTag.toUpperCase());
        }

        return mObj;


    }

    /**
     * Does the same format 1 parse as getGpo, on a reply the caller passes in with its status
     * word.
     */
    private static String parseGpoResponse(String rawRespons) {
        String strRsp;
        Log.d("PBOCASP_GetGPO ", "ret = " + rawRespons);
        String strSW = rawRespons.substring(rawRespons.length() - 4, rawRespons.length());
        if (!strSW.equals("9000")) {
            strRsp = "";
        } else {
            strRsp = rawRespons.substring(0, rawRespons.length());
            String A8Rsp = strRsp;
            if (readTagAt(A8Rsp, 0).equalsIgnoreCase("80")) {
                int tlvEndLen = HexUtil.parseHex(A8Rsp.substring(2, 4)) - 2;

                aip = A8Rsp.substring(4, 8);
                afl = A8Rsp.substring(8, 8 + tlvEndLen * 2);

                Log.d("PBOC", "===  AIP=" + aip + "   AFL =" + afl);
            }
        }
        return strRsp;

    }

    /**
     * Returns the value length in bytes of the TLV at a hex offset, decoding the 81 and 82 long
     * forms. Example: "8C15" gives 21, and "7081C8" gives 200.
     */
    private static int getTlvLength(String data, int tlvSegStart) {
        int pos = tlvSegStart + readTagAt(data, tlvSegStart).length();
        int lenIndicator = HexUtil.parseHex(data.substring(pos, pos + 2));
        if (lenIndicator > 0x80) {
            if (lenIndicator == 0x81) {
                lenIndicator = HexUtil.parseHex(data.substring(pos + 2, pos + 4));
            } else if (lenIndicator == 0x82) {
                lenIndicator = HexUtil.parseHex(data.substring(pos + 2, pos + 6));
            }
        }
        return lenIndicator;
    }

    /**
     * Returns the hex offset just past the TLV. Example: "9F3803" plus 6 value chars at offset 0
     * ends at 4 + 2 + 6 = 12, and "7081C8" at 0 ends at 2 + 4 + 400 = 406.
     */
    private static int getTlvEnd(String data, int tlvSegStart) {
        int result_pos = tlvSegStart;
        String key = readTagAt(data, tlvSegStart);
        result_pos += key.length();//跳过标识
        String lenIndicator = data.substring(result_pos, result_pos + 2);
        int lenInt = HexUtil.parseHex(lenIndicator);
        if (lenInt > 128) {
            if (lenInt == 129) {
                lenIndicator = data.substring(result_pos + 2, result_pos + 4);
                lenInt = HexUtil.parseHex(lenIndicator);
                result_pos += 4;
            }
        } else {
            result_pos += 2;
        }
        result_pos = result_pos + (lenInt << 1);

        return result_pos;
    }

    /**
     * As in BER-TLV, a first byte whose low five bits are all set adds a second tag byte. For
     * example, 9F & 1F = 1F gives "9F38", while 84 & 1F = 04 gives "84".
     */
    private static String readTagAt(String data, int start) {
        String result_tag;

        result_tag = data.substring(start, start + 2);

        if ((HexUtil.toInt(HexUtil.toBytes(result_tag)) & 0x1F) == 0x1F)
            result_tag = data.substring(start, start + 4);//多字节标识符


        return result_tag;
    }

    /**
     * Doubles the byte offset and count into hex char positions: subHex(x, 2, 6) is chars 4 to 16.
     */
    private static String subHex(String data, int byteOffset, int byteCount) {
        return data.substring(byteOffset << 1, (byteOffset << 1) + (byteCount << 1));
    }

    /**
     * Returns the value hex of the TLV at start, skipping the tag, the length byte and any 81/82
     * extension. Example: "4F03AABBCC" gives key 4F, length 3 and the 6 chars "AABBCC" from
     * position 4.
     */
    private static String getTlvValue(String data, int start) {

        String key = readTagAt(data, start);
        int keyLength = key.length();
        String lenStr = data.substring(start + keyLength, start + keyLength + 2);
        int lenInt = HexUtil.parseHex(lenStr);
        int pos = start + 2 + keyLength;
        if (lenInt > 0x80) {

            if (lenInt == 0x81) {
                lenStr = data.substring(start + keyLength + 2, start + keyLength + 4);
                lenInt = HexUtil.parseHex(lenStr);

                pos = start + 2 + keyLength + 2;
            } else if (lenInt == 0x82) {
                lenStr = data.substring(start + keyLength + 2, start + keyLength + 6);
                lenInt = HexUtil.parseHex(lenStr);
                pos = start + 2 + keyLength + 4;
            }
        }
        String ret = data.substring(pos, pos + lenInt * 2);
        return ret;
    }

    /**
     * Unlike getTlvValue, it keeps tag and length and returns the whole TLV from tlvSegStart to
     * its end.
     */
    private static String getTagPayload(String data, int tlvSegStart) {
        int tlvEnd = getTlvEnd(data, tlvSegStart);
        String tagPayload = data.substring(tlvSegStart, tlvEnd);
        return tagPayload;
    }

    // returns the offset of the tag, searching inside the outer template when a prefix is given; -1 if absent
    private static int findTag(String data, String tag, String prefix) {
        // With a non-empty prefix, the whole data must be one TLV and the scan starts at its first
        // child; only whether the prefix is empty matters, not its text. The header counts as 4
        // hex chars for lengths over 128, so a 6F of length 0x1A starts the scan at 4.
        int prefix_off = prefix.length(), pos = 0;
        if (prefix_off != 0) {
            if (getTlvEnd(data, pos) == data.length()) {
                int key1Length = readTagAt(data, pos).length();
                int lenLen = 2;
                if (getTlvLength(data, pos) > 128) lenLen = 4;

                pos = key1Length + lenLen;
            } else return -1;
        }
        // Siblings are skipped with getTlvEnd until a tag matches, ignoring case.
        while (pos < data.length()) {
            String key = readTagAt(data, pos);
            if (!tag.equalsIgnoreCase(key)) {
                pos = getTlvEnd(data, pos);
                continue;
            }
            break;
        }
        if (pos >= data.length()) {
            pos = -1;
        }


        return pos;
    }

    // terminal value for a DOL entry
    private static String getTagValue(int tag) {
        // The clock is read on every call: 9A gets yyMMdd and 9F21 gets HHmmss. Both 5F2A and 9F1A
        // return currencyCode. Any other tag returns null, which buildDolData turns into zero
        // bytes.
        Date date = new Date();
        String now = new SimpleDateFormat("yyMMddHHmmss").format(date);
        if (tag == 0x8A) {
            return terminalAuthRespCode;
        }
        if (tag == 0x9F02) {
            return amountAuthorized;
        }
        if (tag == 0x9F4E) {
            return merchantData;
        }
        if (tag == 0x9F66) {
            return terminalTransactionQualifiers;
        }
        if (tag == 0x9F7A) {
            return ecTerminalSupportIndicator;
        }
        if (tag == 0x5F2A || tag == 0x9F1A) {
            return currencyCode;
        }
        if (tag == 0x9F03) {
            return amountOther;
        }
        if (tag == 0x95) {
            return tvr;
        }
        if (tag == 0x9C) {
            return transactionType;
        }
        if (tag == 0x9F37) {
            return unpredictableNumber;
        }
        if (tag == 0xDF60) {
            return df60Value;
        }
        if (tag == 0x9A) {
            return now.substring(0, 6);
        }
        if (tag == 0x9F21) {
            return now.substring(6, now.length());
        }
        return null;
    }

    // concatenates the terminal values requested by a DOL, each padded to its length
    private static String buildDolData(String strDol) {
        String returnedData = "";
        // strDol must be a single wrapper TLV, like pdol or the 8C/8D strings; otherwise the
        // result is null, and an empty string gives "". DOL entries are tag-length pairs with no
        // values, so each step moves past a tag and its length byte.
        if (strDol.length() != 0) {
            int cdol1Rec_end = getTlvEnd(strDol, 0);
            if (cdol1Rec_end == strDol.length()) {
                int keyLength = readTagAt(strDol, 0).length();
                int lenLen = 2;
                if (getTlvLength(strDol, 0) > 128) lenLen = 4;
                int pos = keyLength + lenLen;

                while (pos < strDol.length()) {
                    String tmptag = readTagAt(strDol, pos);
                    int ltmp = getTlvLength(strDol, pos);

                    System.out.print("\n while ltmp=" + ltmp);
                    System.out.print("\n while tmptag=" + tmptag);


                    // Turns the tag hex into getTagValue's int key, e.g. "9F02" into 0x9F02.
                    String s0 = getTagValue(Integer.parseInt(tmptag, 16));
                    System.out.print("\n while s0=" + s0);
                    if (s0 == null) {
                        // tags without a terminal value are zero-filled
                        s0 = "";
                    }
                    // Padding goes on the right, and values longer than requested are not cut.
                    // Example: PDOL 9F3806 9F6604 9F0206 gives 48000000 followed by the 12-char
                    // amount.
                    while (s0.length() / 2 < ltmp) {
                        s0 += "00";
                    }

                    returnedData += s0;
                    pos = pos + tmptag.length() + 2 + (ltmp > 0x81 ? 2 : 0);
                }
            } else returnedData = null;
        }


        return returnedData;
    }

    //读应用数据时取值
    private static String getRecordValue(HashMap h, String tag) {
        // Returns null when no record held the tag. Keys are stored in upper case, so tags must be
        // asked for in upper case.
        return (String) (h.get(tag));
    }

    /**
     * Reads every record listed in the AFL and stores each record's inner TLVs in recordData. Any
     * null, short or empty reply, or more than 20 records, makes it return false.
     */
    private static Boolean readRecords() {
        String strRsp;
        int sfi;
        int rStart;
        int rEnd;
        int recordNo;
        String accStr;

        new HashMap();
        String A8Rsp = afl;
        // Each AFL entry is 4 bytes (8 hex chars): SFI byte, first record, last record, and the
        // count for offline authentication. An empty AFL returns false.
        int countSfi = A8Rsp.length() / 8;
        if (countSfi != 0) {
            int ri = 0;
            // Clearing the slots keeps an earlier card's records out of parseRecords.
            Arrays.fill(recordData, null);
            for (int k = 0; k < countSfi; k++) {
                String accStrs = A8Rsp.substring(k * 8, k * 8 + 8);
                // OR-ing 4 into the SFI byte gives the READ RECORD P2 that puts a record number in
                // P1. Example: entry 08010300 gives P2 0C and the commands 00B2010C00 to
                // 00B2030C00.
                sfi = HexUtil.parseHex(accStrs.substring(0, 2)) | 4;
                rStart = HexUtil.parseHex(accStrs.substring(2, 4));
                rEnd = HexUtil.parseHex(accStrs.substring(4, 6));
                // number of records of this entry used for offline data authentication
                int offsetForHex = HexUtil.parseHex(accStrs.substring(6, 8));

                for (recordNo = rStart; recordNo <= rEnd; recordNo++) {
                    accStr = "00" + "B2" + HexUtil.toHex(recordNo, 2) + HexUtil.toHex(sfi, 2) + p2Zero;
                    strRsp = channel.encrypt(accStr);
                    if (strRsp != null && strRsp.length() == 4 && strRsp.startsWith("6c")) {
                        accStr = "00" + "B2" + HexUtil.toHex(recordNo, 2) + HexUtil.toHex(sfi, 2) + strRsp.substring(2);
                        strRsp = channel.encrypt(accStr);
                        Log.d("PBOC", "readRecord res = " + strRsp);
                    }

                    if (strRsp == null || strRsp.length() < 4) {
                        return false;
                    }
                    strRsp = strRsp.substring(0, strRsp.length() - 4);
                    if (strRsp.equals("")) {
                        return false;
                    }
                    if (strRsp.length() < 4) {
                        return false;
                    }
                    // The record's outer length decides how many header bytes are stripped: 2 for
                    // the one-byte form (tag and length), 3 for 81, 4 for 82. LengthLen counts
                    // bytes, hence the doubling below.
                    int TLVLength = HexUtil.parseHex(strRsp.substring(2, 4));
                    int LengthLen = 0;
                    if (TLVLength <= 128) {
                        LengthLen = 2;
                    } else {
                        LengthLen = 1;
                    }
                    if (TLVLength == 129) {
                        LengthLen += 2;
                    }
                    if (TLVLength == 130) {
                        LengthLen += 3;
                    }


                    if (LengthLen * 2 > strRsp.length() || ri >= recordData.length) {
                        return false;
                    }

                    //record data is TLV format
                    recordData[ri++] = strRsp.substring(LengthLen * 2, strRsp.length());//暂存record文件数据(TLV字符串)

                    // Only the first N records of an entry add their template value to
                    // offlineAuthData, where N is the entry's fourth byte.
                    if (offsetForHex > 0) {
                        offlineAuthData += getTlvValue(strRsp, 0);
                        offsetForHex--;
                    }

                }


            }
            return true;
        } else
            return false;
    }


}
