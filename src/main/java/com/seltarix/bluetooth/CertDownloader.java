/*
 * Enrolls a key pair and certificate on a smart card through CardSession commands. The PIN is
 * checked first by sending a MAC, or a hashed form of it. Next the 304-byte container file 2 is
 * read into four 76-byte slot records, a private key id is picked from a fixed ten-id table for
 * the algorithm, a public key file is allocated, a padded DigestInfo is signed and the public key
 * is returned as hex. createKeyPair must run before downloadAndInstallCert, because the second
 * method reuses the keyType, useBackupSlot, key ids and staging slot left in fields by the first.
 * The certificate then goes into a newly allocated file, the staging slot is copied into one of
 * the first three slots, and file 2 is rewritten. The card session and handle are static, so every
 * instance shares them.
 */
package com.seltarix.bluetooth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.seltarix.asn1.DerUtil;
import com.seltarix.card.CardSession;
import com.seltarix.card.Sha1Digest;
import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.log.LogUtil;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the state of one enrollment across its two protected entry points; the per-enrollment
 * fields are reset at the start of createKeyPair, while the slot list and response buffer carry
 * over between calls.
 */
public final class CertDownloader implements CardEventListener, StatusFlags {
    private final static boolean debugMode = false;
    private static final String KEYSTORE_FILE = "ca.keystore";
    private static final String KEYSTORE_PASSWORD = "<keystore-password>";
    private final static String LOG_TAG = "downloadCert";

    private static String md5Oid = "1.2.840.113549.2.5";
    /**
     * Ten candidate private key file ids for 1024-bit RSA, tried in order, with the first id not
     * already named by a slot being taken.
     */
    private static byte[] keyIdsRsa1024 = {(byte) 0x10, (byte) 0x11, (byte) 0x12, (byte) 0x13,
            (byte) 0x14, (byte) 0x15, (byte) 0x16, (byte) 0x17, (byte) 0x18, (byte) 0x19};
    /**
     * Candidate ids for 2048-bit RSA: 0x1A to 0x23, which is disjoint from the 1024-bit range 0x10
     * to 0x19, so ids of different algorithms never collide.
     */
    private static byte[] keyIdsRsa2048 = {(byte) 0x1A, (byte) 0x1B, (byte) 0x1C, (byte) 0x1D,
            (byte) 0x1E, (byte) 0x1F, (byte) 0x20, (byte) 0x21, (byte) 0x22, (byte) 0x23};
    /**
     * Candidate ids for SM2: 0x24 to 0x2D, all below the 0x46 floor that allocateFileId keeps for
     * dynamically allocated files.
     */
    private static byte[] keyIdsSm2 = {(byte) 0x24, (byte) 0x25, (byte) 0x26, (byte) 0x27,
            (byte) 0x28, (byte) 0x29, (byte) 0x2A, (byte) 0x2B, (byte) 0x2C, (byte) 0x2D};
    /**
     * The session and handle are static but assigned by the public constructor, so building a
     * second instance replaces them for the first one as well.
     */
    private static CardSession cardSession;
    private static CardHandle cardHandle;
    private static CertDownloader instance;
    /**
     * Shared reply buffer that many card calls overwrite, so its data and length must be read
     * before the next command is sent.
     */
    private ApduResponse response = new ApduResponse();
    private String currentPin;
    private String keyType = "";
    private boolean useBackupSlot = false;
    private String pinInput = "";
    private Object cachedObject;
    @SuppressWarnings("unused")
    private int scratchInt1, scratchInt2, scratchInt3;
    /**
     * Staging record, always slot index 3, that collects the new key ids and the certificate file
     * id before updateCertSlots copies it into a real slot.
     */
    private com.seltarix.model.CardSession certContainer = null;
    /**
     * -1 means not yet assigned; the private key id comes from the fixed tables, while the public
     * key file id comes from allocateFileId.
     */
    private int privateKeyId = -1;
    private int publicKeyId = -1;
    /**
     * Hex of the public key file contents as read back in selectPrivateKey; this is what
     * createKeyPair returns.
     */
    private String publicKey = "";
    private int certFileId = -1;
    /**
     * The four parsed slot records in file order; writeContainerFile serialises the whole list
     * back to file 2.
     */
    private List certEntries = new ArrayList();
    private KeyStore keyStore;

    private CertDownloader() {
    }

    /**
     * Both assignments target static fields, despite the use of this.
     */
    public CertDownloader(CardSession cardSession, CardHandle cardHandle) {
        this.cardHandle = cardHandle;
        this.cardSession = cardSession;
    }

    /**
     * Allocates a new file id from a two-byte counter stored at the start of file 4, then selects
     * or creates that file with the given size, returning the id or -1. Example: a stored 0x0050
     * gives id 0x50, and "0051" is written back.
     */
    private int allocateFileId(int length) {
        try {
            // Only the first two bytes of the reply are used; they are read as big-endian hex.
            int result = cardSession.readFileChunked(cardHandle, 4, 0, 2, response, false);
            if (result != 0) {
                return -1;
            }
            byte[] temp = new byte[2];
            System.arraycopy(response.data, 0, temp, 0, temp.length);
            String rs = HexUtil.bytesToHex(temp);
            int maxNum = Integer.parseInt(rs, 16);
            // A floor of 0x46 means allocated ids never fall inside the fixed key id tables (0x10
            // to 0x2D); for example, a stored 0x0010 yields 0x46 and "0047" is written back.
            if (maxNum < 0x46) {
                maxNum = 0x46;
            }
            // The counter is advanced before the file is selected or created, so a failure after
            // this point still uses up the id.
            rs = "00" + Integer.toHexString(maxNum + 1);
            result = cardSession.writeFileChunked(cardHandle, 4, 0, HexUtil.hexToBytes(rs));
            if (result != 0)
                return -1;
            // 选择第一个可用的fileid文件，不存在时创建
            result = cardSession.readFileTag(cardHandle, maxNum);
            // 0x6A82 is the ISO 7816 "file not found" status; only in that case is the file
            // created. Any other nonzero select status, or a failed create, returns -1.
            if ((result != 0)
                    && (!((result == 0x6A82) && (cardSession.writeFileHeader(cardHandle, 0, maxNum,
                    length, 0xF0, 0xF1, maxNum, 0, 0xFF) == 0))))
                return -1;
            return maxNum;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return -1;
    }

    /**
     * Sends the key through changePin and mirrors the outcome in the stored SESSIONKEY value:
     * status 0 stores the key, 0x6D00 stores an empty value and reports success, and other codes
     * are returned unchanged.
     */
    private static int saveSessionKey(Context context, CardHandle cardHandle, String hmacKey, Byte arithFlag) {
        int i = cardSession.changePin(cardHandle, hmacKey, arithFlag);
        if (i == 0)
            cardSession.putValue(context, "SESSIONKEY", hmacKey);
        else if (i == 0x6D00) {
            // For status 0x6D00 the stored key is cleared, yet the method returns 0, so callers
            // cannot tell this outcome from a normal success.
            cardSession.putValue(context, "SESSIONKEY", "");
            return 0;
        }
        // A raw 0x9000 is returned as 0 like success, but unlike status 0 it does not store the
        // key.
        if (i == 0x9000)
            i = 0;
        return i;
    }


    /**
     * Rebuilds certEntries from file 2 and returns the read status, or -1 if any record fails to
     * parse; in that case the list keeps the records parsed before the failure.
     */
    private int readCertContainer(CardHandle cardHandle) {
        certEntries.clear();
        ApduResponse apduResponse = new ApduResponse();
        // 304 bytes is exactly four records of 76 bytes.
        int apduStatus = cardSession.readFileChunked(cardHandle, 2, 0, 304, apduResponse, false);
        if (apduStatus != 0)
            return apduStatus;

        int certEntryLength = 76;
        byte[] rawFileBytes = new byte[certEntryLength];
        int nextOffset = 0;
        for (int entryIndex = 0; entryIndex < 4; entryIndex++) {
            System.arraycopy(apduResponse.data, nextOffset, rawFileBytes, 0, rawFileBytes.length);
            com.seltarix.model.CardSession certSlot = new com.seltarix.model.CardSession(rawFileBytes);
            if (!certSlot.isValid()) {
                LogUtil.error(LOG_TAG, "证书容器解析失败");
                return -1;
            }
            certEntries.add(certSlot);
            // Offsets run 0, 76, 152, 228, which is 76 times the next index.
            nextOffset = certEntryLength * entryIndex + certEntryLength;
        }
        return apduStatus;
    }

    /**
     * Sends a PIN proof as APDU data and returns the card status, which callers compare with 0.
     * The p1 and p2 values select the form of the proof: p1=0 with p2=2 sends the first 32 hex
     * digits (16 bytes) of the SHA-1 of the PIN text. Any other p1=0 sends the full MAC, p1=4
     * sends the first half of the MAC hex, and other p1 values send the full MAC.
     */
    private static int authenticateWithMac(CardHandle cardHandle, byte cla,
                                           byte ins, String pwd, byte p1, byte p2) {
        int apduStatus;
        CryptoHelper cryptoHelper = new CryptoHelper();
        ApduResponse apduResponse = new ApduResponse();
        String cardNo = pwd;
        String mac = cryptoHelper.computeMac(cardNo);

        Log.e("PinAuth", "MAC computed");

        if (p1 == 0) {
            if (p2 == 0x02) {
                cardNo = HexUtil.stringToHex(cardNo);
                Sha1Digest sha1 = new Sha1Digest();
                String cardSha1 = sha1.digestHex(HexUtil.hexToBytes(cardNo));
                // SHA-1 gives 40 hex digits; only the first 32 are sent.
                String cardShort = cardSha1.substring(0, 32);
                apduStatus = cardSession.writeData(cardHandle, cla, ins, cardShort, p1, p2);
            } else {
                apduStatus = cardSession.writeData(cardHandle, cla, ins, mac, p1, p2);
            }
        } else if (p1 == 4) {
            // Halving the hex string: for example, a 16-digit MAC becomes its first 8 digits,
            // which is 4 bytes.
            mac = mac.substring(0, mac.length() / 2);
            apduStatus = cardSession.writeData(cardHandle, cla, ins, mac, p1, p2);
        } else {
            apduStatus = cardSession.writeData(cardHandle, cla, ins, mac, p1, p2);
        }
        return apduStatus;
    }

    /**
     * Reads keyType and pinInput from fields instead of parameters, then runs the same steps as
     * createKeyPair: check the PIN, load the slots, choose a key, then sign. It returns the public
     * key hex, or null at the first failing step.
     */
    private String generatePublicKey() {
        String modeTag = HexUtil.hexToString("38656563376533632D313864612D343864662D383465612D646464666334313162356632");
        LogUtil.debug(LOG_TAG, modeTag);
        String resultType = keyType;
        String resultData = pinInput;
        boolean resultSuccess = true;
        certContainer = null;
        privateKeyId = -1;
        publicKeyId = -1;
        publicKey = "";
        certFileId = -1;
        currentPin = resultData;
        ApduResponse apduResponse = new ApduResponse();
        byte p1 = 0x04;
        byte p2 = 1;
        // The PIN mode depends on device flags: useFullMacPin sends the full MAC with class 1 and
        // p1=0, p2=3. Otherwise the half MAC with p1=4 is sent, using class 0 when
        // useBasicChannelPin is set and class 1 when it is not.
        resultSuccess = DeviceFlags.useFullMacPin
                ? (authenticateWithMac(cardHandle, (byte) 0x01, (byte) 0x00, currentPin, (byte) 0x00, (byte) 0x03) == 0) :
                (DeviceFlags.useBasicChannelPin
                        ? (authenticateWithMac(cardHandle, (byte) 0x00, (byte) 0x00, currentPin, p1, p2) == 0)
                        : (authenticateWithMac(cardHandle, (byte) 0x01, (byte) 0x00, currentPin, p1, p2) == 0));

        if (!resultSuccess) {
            LogUtil.debug(LOG_TAG, "校验pin失败");
            return null;
        }

        if (readCertContainer(cardHandle) != 0) {
            LogUtil.debug(LOG_TAG, "解析证书容器失败");
            resultSuccess = false;
        } else {
            // The fourth slot is the staging area; it must not be ready and must report isVerified
            // before a key is chosen.
            certContainer = (com.seltarix.model.CardSession) certEntries.get(3);
            if (certContainer.ready) {
                LogUtil.debug(LOG_TAG, "证书容器4,有问题");
                resultSuccess = false;
            } else if (!certContainer.isVerified()) {
                LogUtil.debug(LOG_TAG, "downloadContainer init error");
                resultSuccess = false;
            } else if (!checkFileSafe() || !selectPrivateKey(resultType)) {
                resultSuccess = false;
            } else {
                // The backup half stores ids in certificate and serialNumber, the primary half in
                // verifyCode and signature; updateCertSlots later reads back the same pair of
                // fields.
                if (useBackupSlot) {
                    certContainer.certificate = HexUtil.intToHexString(privateKeyId);
                    certContainer.serialNumber = HexUtil.intToHexString(publicKeyId);
                } else {
                    certContainer.verifyCode = HexUtil.intToHexString(privateKeyId);
                    certContainer.signature = HexUtil.intToHexString(publicKeyId);
                }
            }
        }

        if (!resultSuccess) {
            return null;
        }

        LogUtil.debug(LOG_TAG, "createKey finished");
        // Length of the public key file read before signing: 140 for 1024-bit, 0x107 for 2048-bit,
        // and 0x41 for any other type.
        int publicLen = "1024".equals(keyType) ? 140 : "2048".equals(keyType) ? 0x107
                : 0x41;
        // The digest argument is a fixed 32-hex-digit (16-byte) value paired with the MD5 OID.
        if (!signPublicKey("1.2.840.113549.2.5",
                "C27EC09E15460A2CBEA0EB69C69D0825", publicKeyId, publicLen)) {
            LogUtil.debug(LOG_TAG, "checkFileSafeAndSign error");
            return null;
        }
        LogUtil.debug(LOG_TAG, "开始生成证书  publicKey=" + publicKey);
        return publicKey;
    }

    /**
     * Builds a signing block: 00 01 followed by FF fill, then 00 30, a one-byte length, and the
     * AlgorithmIdentifier (OID then NULL) with an OCTET STRING of the digest.
     */
    private String buildSignatureBlock(String oid, String digestHex) {
        byte[] digestAlgId = null;
        byte[] resultBytes = null;

        if (oid != null) {
            digestAlgId = DerUtil.wrapTlv(48, DerUtil.concat(
                    DerUtil.wrapTlv(6, DerUtil.encodeOid(oid)), DerUtil.NULL_BYTES));
        }
        LogUtil.debug(LOG_TAG, HexUtil.bytesToHex(digestAlgId));

        resultBytes = DerUtil.concat(digestAlgId,
                DerUtil.wrapTlv(4, HexUtil.hexToBytes(digestHex)));
        // The length is a single byte, which is DER short form and holds only for bodies under 128
        // bytes.
        String digestInfoDer = "0030"
                + HexUtil.intToHex(resultBytes.length, 2) + HexUtil.bytesToHex(resultBytes);

        // 00 01 FF ... 填充
        byte[] paddedDigest;
        // With a 32-byte DigestInfo body the block is 93+3+32 = 128 bytes for a 1024-bit key, or
        // 221+3+32 = 256 bytes for any other type.
        if (keyType.equals("1024"))
            paddedDigest = new byte[0x5D];
        else
            paddedDigest = new byte[221];
        paddedDigest[0] = 0;
        paddedDigest[1] = 1;

        for (int i = 2; i < paddedDigest.length; i++) {
            paddedDigest[i] = (byte) 0xFF;
        }
        return HexUtil.bytesToHex(paddedDigest) + digestInfoDer;
    }

    /**
     * Signs the padded DigestInfo with privateKeyId and returns true only if every card step gives
     * 0. The steps run in this order: read the public key file, check state through checkFileSafe,
     * send APDU 80C0013C00, then call readFileWithLength with the block. The signature itself is
     * only logged.
     */
    private boolean signPublicKey(String oid, String digestHex, int fileId, int fileLen) {
        boolean resultSuccess = false;
        try {
            byte[] digestAlgId = null;
            byte[] resultBytes = null;
            if (oid != null) {
                digestAlgId = DerUtil.wrapTlv(48, DerUtil.concat(
                        DerUtil.wrapTlv(6, DerUtil.encodeOid(oid)), DerUtil.NULL_BYTES));
            }
            LogUtil.debug(LOG_TAG, HexUtil.bytesToHex(digestAlgId));
            resultBytes = DerUtil.concat(digestAlgId,
                    DerUtil.wrapTlv(4, HexUtil.hexToBytes(digestHex)));
            String digestInfoDer = "0030"
                    + HexUtil.intToHex(resultBytes.length, 2) + HexUtil.bytesToHex(resultBytes);
            // 00 01 FF ... 填充
            byte[] paddedDigest;
            if (keyType.equals("1024"))
                paddedDigest = new byte[0x5D];
            else
                paddedDigest = new byte[221];
            paddedDigest[0] = 0;
            paddedDigest[1] = 1;
            for (int i = 2; i < paddedDigest.length; i++) {
                paddedDigest[i] = (byte) 0xFF;
            }
            String description = HexUtil.bytesToHex(paddedDigest) + digestInfoDer;

            // The public key file is read into the shared response first; later calls overwrite
            // the buffer.
            if (cardSession.readFileChunked(cardHandle, fileId, 0, fileLen, response, false) != 0) {
                LogUtil.debug(LOG_TAG, "ASP_MD5SignKey error");
                return false;
            }
            if (!checkFileSafe()) {
                LogUtil.debug(LOG_TAG, "checkFileSafe error");
                return false;
            }
            // This raw command must succeed between the state check and the signing call.
            if (cardSession.sendText(cardHandle, "80C0013C00", response) != 0) {
                LogUtil.debug(LOG_TAG, "80C0013C00 error");
                return false;
            }
            // Any type other than "1024", including SM2, is given 0x800, matching the 221-byte
            // padding chosen above.
            int keyTypeFlag = keyType.equals("1024") ? 0x400 : 0x800;

            if (cardSession.readFileWithLength(cardHandle, privateKeyId, response, keyTypeFlag,
                    description) != 0) {
                LogUtil.debug(LOG_TAG, "ASP_MD5SignKey error");
                return false;
            }
            // response.length << 1 is the number of hex digits in the returned bytes.
            LogUtil.debug(LOG_TAG, "signResult=========" + HexUtil.bytesToHex(response.data).substring(0, response.length << 1));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultSuccess;
    }

    private static void initStatics() {
    }

    /**
     * Stores the certificate in a newly allocated file and records that file in the staging slot.
     * For 1024-bit keys it then calls readFileTyped on the private key with the public key file
     * id. It returns false at the first failing step or on an exception.
     */
    private boolean writeCertFile(String certStr) {
        boolean resultSuccess = true;
        try {
            // Prefixes a two-byte length counted in bytes. For example, 1000 hex digits give
            // "01F4" and a 502-byte file.
            String currentData = HexUtil.intToHex(certStr.length() / 2, 4) + certStr;
            cardSession.sendText(cardHandle, "下载证书中...", 2);
            // The status message result is ignored; the file size requested is the prefixed length
            // in bytes.
            certFileId = allocateFileId(currentData.length() / 2);
            if (certFileId == -1) {
                LogUtil.debug(LOG_TAG, "read4FileAndUpdate certFileId error");
                resultSuccess = false;
            } else if (cardSession.readFileTag(cardHandle, certFileId) != 0) {
                LogUtil.debug(LOG_TAG, "Select certFile error");
                resultSuccess = false;
            } else {
                LogUtil.debug(LOG_TAG, "certStr=====" + currentData);
                if (cardSession.writeFileChunked(cardHandle, certFileId, 0,
                        HexUtil.hexToBytes(currentData)) != 0) {
                    LogUtil.debug(LOG_TAG, "writeCertFile error");
                    resultSuccess = false;
                } else {
                    // The certificate file id goes into commonName for the backup half and
                    // deviceName for the primary half; updateCertSlots reads it back from the same
                    // fields.
                    if (useBackupSlot) {
                        certContainer.commonName = Integer
                                .toHexString(certFileId);
                    } else {
                        certContainer.deviceName = Integer
                                .toHexString(certFileId);
                    }
                    // The staging slot is updated and file 2 rewritten before the 1024-bit
                    // attribute step, so a failure in that step leaves file 2 already changed.
                    certContainer.applyResult(useBackupSlot, keyType);
                    resultSuccess = writeContainerFile();
                    if (!resultSuccess) {
                        LogUtil.debug(LOG_TAG, "upData2File error");
                        resultSuccess = false;
                    } else {
                        if (keyType.equals("1024")) {
                            if (cardSession.readFileTyped(cardHandle, privateKeyId, 0,
                                    -1, response, publicKeyId) != 0) {
                                LogUtil.debug(LOG_TAG, "upData privatekey attribute error");
                                resultSuccess = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultSuccess = false;
        }

        return resultSuccess;
    }

    /**
     * Runs the PIN check, the slot load and the key choice of createKeyPair without signing; it
     * returns whether the staging slot now holds the new key ids.
     */
    private boolean prepareContainer(String keyType, String pin) {
        boolean resultSuccess = true;
        certContainer = null;
        privateKeyId = -1;
        publicKeyId = -1;
        publicKey = "";
        certFileId = -1;
        currentPin = pin;
        ApduResponse apduResponse = new ApduResponse();
        byte p1 = 0x04;
        byte p2 = 1;
        resultSuccess = DeviceFlags.useFullMacPin
                ? (authenticateWithMac(cardHandle, (byte) 0x01, (byte) 0x00, currentPin, (byte) 0x00, (byte) 0x03) == 0) :
                (DeviceFlags.useBasicChannelPin
                        ? (authenticateWithMac(cardHandle, (byte) 0x00, (byte) 0x00, currentPin, p1, p2) == 0)
                        : (authenticateWithMac(cardHandle, (byte) 0x01, (byte) 0x00, currentPin, p1, p2) == 0));

        if (!resultSuccess) {
            LogUtil.debug(LOG_TAG, "校验pin失败");
            return false;
        }

        if (readCertContainer(cardHandle) != 0) {
            LogUtil.debug(LOG_TAG, "解析证书容器失败");
            resultSuccess = false;
        } else {
            certContainer = (com.seltarix.model.CardSession) certEntries.get(3);
            if (certContainer.ready) {
                LogUtil.debug(LOG_TAG, "证书容器4,有问题");
                resultSuccess = false;
            } else if (!certContainer.isVerified()) {
                LogUtil.debug(LOG_TAG, "downloadContainer init error");
                resultSuccess = false;
            } else if (!checkFileSafe() || !selectPrivateKey(keyType)) {
                resultSuccess = false;
            } else {
                if (useBackupSlot) {
                    certContainer.certificate = HexUtil.intToHexString(privateKeyId);
                    certContainer.serialNumber = HexUtil.intToHexString(publicKeyId);
                } else {
                    certContainer.verifyCode = HexUtil.intToHexString(privateKeyId);
                    certContainer.signature = HexUtil.intToHexString(publicKeyId);
                }
            }
        }

        return resultSuccess;
    }

    /**
     * Moves the staging slot into a real slot and rewrites file 2. A slot already holding this
     * algorithm in the chosen half is reused after its three files are deleted; otherwise the
     * first of slots 0 to 2 that is not ready, or lacks the chosen half, is used. It returns false
     * if no slot fits.
     */
    private boolean updateCertSlots() {
        //搜索证书容器，找到同算法的证书，删除其文件
        int certificateId = -1;
        int certFileId = -1;
        int keyIndexId = -1;

        com.seltarix.model.CardSession matchedCert = null;
        // The type codes "80", "04" and "15" with the flags paired, verified and locked mark
        // 1024-bit, 2048-bit and SM2 entries, the same codes selectPrivateKey uses.
        switch (keyType) {
            case "1024":
                for (Iterator iterator = certEntries.iterator(); iterator
                        .hasNext(); ) {
                    com.seltarix.model.CardSession currentCert = (com.seltarix.model.CardSession) iterator.next();
                    if (currentCert.paired) {
                        if (useBackupSlot) {
                            if ("80".equals(currentCert.publicKeyData)) {
                                matchedCert = currentCert;
                                break;
                            }
                        } else {
                            if ("80".equals(currentCert.pairCode)) {
                                matchedCert = currentCert;
                                break;
                            }
                        }
                    }
                }
                break;
            case "2048":
                for (Iterator iterator = certEntries.iterator(); iterator
                        .hasNext(); ) {
                    com.seltarix.model.CardSession currentCert = (com.seltarix.model.CardSession) iterator.next();
                    if (currentCert.verified) {
                        if (useBackupSlot) {
                            if ("04".equals(currentCert.publicKeyData)) {
                                matchedCert = currentCert;
                                break;
                            }
                        } else {
                            if ("04".equals(currentCert.pairCode)) {
                                matchedCert = currentCert;
                                break;
                            }
                        }
                    }
                }
                break;

            case "SM2":
                for (Iterator iterator = certEntries.iterator(); iterator
                        .hasNext(); ) {
                    com.seltarix.model.CardSession currentCert = (com.seltarix.model.CardSession) iterator.next();
                    if (currentCert.locked) {
                        if (useBackupSlot) {
                            if ("15".equals(currentCert.publicKeyData)) {
                                matchedCert = currentCert;
                                break;
                            }
                        } else {
                            if ("15".equals(currentCert.pairCode)) {
                                matchedCert = currentCert;
                                break;
                            }
                        }
                    }
                }
                break;
        }
        // With no slot of the same algorithm, only indices 0 to 2 are candidates, since index 3 is
        // the staging slot.
        if (matchedCert == null) {
            // 在前三个槽位中找可用的槽位
            for (int entryIndex = 0; entryIndex < 3; entryIndex++) {
                com.seltarix.model.CardSession candidateSlot = (com.seltarix.model.CardSession) certEntries.get(entryIndex);

                if (!candidateSlot.ready || (useBackupSlot ? !candidateSlot.isConnected()
                        : !candidateSlot.isPaired())) {
                    matchedCert = candidateSlot;
                    break;
                }
            }
            if (matchedCert == null) {
                return false;
            } else {
                // The staging contents are copied into the chosen slot, and then the staging slot
                // is closed.
                matchedCert.applySession(useBackupSlot, certContainer);
                certContainer.close();
            }
        } else {
            // The ids are stored as hex strings. Read back, they are the private key id, the
            // public key file id and the certificate file id; the local certFileId hides the field
            // of that name. If any deletion fails, the method returns without rewriting file 2,
            // although the new key and certificate are already on the card.
            if (useBackupSlot) {
                certificateId = Integer.parseInt(matchedCert.certificate, 16);
                certFileId = Integer.parseInt(matchedCert.serialNumber, 16);
                keyIndexId = Integer.parseInt(matchedCert.commonName, 16);
            } else {
                certificateId = Integer.parseInt(matchedCert.verifyCode, 16);
                certFileId = Integer.parseInt(matchedCert.signature, 16);
                keyIndexId = Integer.parseInt(matchedCert.deviceName, 16);
            }
            //删除该证书对应的三个文件
            if (cardSession.updateRecord(cardHandle, certificateId, (byte) 0x01) != 0) {
                return false;
            }
            if (cardSession.updateRecord(cardHandle, certFileId, (byte) 0x01) != 0) {
                return false;
            }
            if (cardSession.updateRecord(cardHandle, keyIndexId, (byte) 0x01) != 0) {
                return false;
            }
            matchedCert.applySession(useBackupSlot, certContainer);
            certContainer.close();
        }

        // Persists all four records, including the closed staging slot.
        return writeContainerFile();
    }

    /**
     * Returns only the AlgorithmIdentifier SEQUENCE (OID then NULL) for the given OID string,
     * without any digest; null gives null.
     */
    private static byte[] encodeDigestInfo(String hash) {
        if (hash == null)
            return null;

        return DerUtil.wrapTlv(48, DerUtil.concat(
                DerUtil.wrapTlv(6, DerUtil.encodeOid(hash)), DerUtil.NULL_BYTES));
    }

    /**
     * Sends APDU 8034030001 and returns true only when the transport result is 0, the status word
     * is 0x9000 and the first data byte is 01. Exceptions give false.
     */
    private boolean checkFileSafe() {
        boolean resultSuccess = true;
        try {
            if (cardSession.sendText(cardHandle, "8034030001", response) != 0 || response.sw != 0x9000) {
                LogUtil.debug(LOG_TAG, "lookfile error");
                return false;
            } else {
                // Only the first reply byte matters, taken as two hex digits.
                String rs = HexUtil.bytesToHex(response.data).substring(0, 2);
                if (!rs.equals("01"))
                    return false;
                return true;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            resultSuccess = false;
        }
        return resultSuccess;
    }

    /**
     * Picks the first id from the table for the algorithm that no ready slot uses in either half.
     * It then allocates and reads the public key file, and sets privateKeyId, publicKeyId and
     * publicKey. For example, if the 1024-bit slots already name "10" and "11", id 0x12 is chosen.
     */
    private boolean selectPrivateKey(String keyType) {
        try {
            List usedKeyIds = new ArrayList();
            byte[] availableKeyIds = new byte[0x0A];
            // For a keyType other than the three cases, the table stays zero-filled and no ids are
            // collected, so id 0 is chosen.
            switch (keyType) {
                case "1024":
                    for (Iterator iterator = certEntries.iterator(); iterator
                            .hasNext(); ) {
                        com.seltarix.model.CardSession keySlot = (com.seltarix.model.CardSession) iterator.next();
                        if (keySlot.ready && keySlot.paired) {
                            if (keySlot.publicKeyData.equals("80")) {
                                usedKeyIds.add(keySlot.certificate);
                            }
                            if (keySlot.pairCode.equals("80")) {
                                usedKeyIds.add(keySlot.verifyCode);
                            }
                        }
                    }
                    System.arraycopy(keyIdsRsa1024, 0, availableKeyIds, 0,
                            availableKeyIds.length);
                    break;
                case "2048":
                    for (Iterator iterator = certEntries.iterator(); iterator
                            .hasNext(); ) {
                        com.seltarix.model.CardSession keySlot = (com.seltarix.model.CardSession) iterator.next();
                        if (keySlot.ready && keySlot.verified) {
                            if (keySlot.publicKeyData.equals("04")) {
                                usedKeyIds.add(keySlot.certificate);
                            }
                            if (keySlot.pairCode.equals("04")) {
                                usedKeyIds.add(keySlot.verifyCode);
                            }
                        }
                    }
                    System.arraycopy(keyIdsRsa2048, 0, availableKeyIds, 0,
                            availableKeyIds.length);
                    break;
                case "SM2":
                    for (Iterator iterator = certEntries.iterator(); iterator
                            .hasNext(); ) {
                        com.seltarix.model.CardSession keySlot = (com.seltarix.model.CardSession) iterator.next();
                        if (keySlot.ready && keySlot.locked) {// 找到证书容器中证书算法为sm2的证书容器
                            if (keySlot.publicKeyData.equals("15")) {
                                usedKeyIds.add(keySlot.certificate);
                            }
                            if (keySlot.pairCode.equals("15")) {
                                usedKeyIds.add(keySlot.verifyCode);
                            }
                        }
                    }
                    System.arraycopy(keyIdsSm2, 0, availableKeyIds, 0,
                            availableKeyIds.length);
                    break;
            }
            byte availableKeyId = -1;
            // Matching compares two-digit hex strings, so it relies on slot ids being saved with
            // the same hex spelling that intToHex produces here.
            for (int i = 0; i < availableKeyIds.length; i++) {
                if (!usedKeyIds.contains(HexUtil.intToHex(availableKeyIds[i], 2))) {
                    availableKeyId = availableKeyIds[i];
                    break;
                }
            }
            privateKeyId = availableKeyId;
            if (privateKeyId == -1) {
                LogUtil.debug(LOG_TAG, "getAbleUsePrivateId error");
                return false;
            }
            // Public key file sizes: 0x87 for 1024-bit, 0x107 for 2048-bit, and 0x41 otherwise.
            int publicKeyFileSize = 0;
            if ("1024".equals(keyType)) {
                publicKeyFileSize = 0x87;
            } else if ("2048".equals(keyType)) {
                publicKeyFileSize = 0x107;
            } else
                publicKeyFileSize = 0x41;

            publicKeyId = this.allocateFileId(publicKeyFileSize);
            if (publicKeyId == -1) {
                LogUtil.debug(LOG_TAG, "read4FileAndUpdate error");
                return false;
            }
            boolean resultSuccess = true;
            // The record size for a newly created private key file follows the keyType field, not
            // the parameter: 0x14A for "1024" and 0x22 for anything else. createKeyPair passes the
            // same value as the field.
            int selectFileRes = cardSession.readFileTag(cardHandle, privateKeyId);
            int fileRecordSize = 0x87;
            if (this.keyType.equals("1024"))
                fileRecordSize = 0x14A;
            else if (!this.keyType.equals("1024"))
                fileRecordSize = 0x22;
            // An existing private key file is reused as is; the file is created only on 0x6A82,
            // and any other select status fails the method.
            if (selectFileRes == 0
                    || (selectFileRes == 0x6A82
                    && cardSession.writeRecordFields(cardHandle, 4,
                    privateKeyId, fileRecordSize, 0xEF, 0xF1, 0, 0, 0) == 0)) {
                // Attribute byte per algorithm, passed with mode 3 and the public key file id:
                // 0x80 for 1024-bit, 0 for 2048-bit, 0x83 otherwise.
                int attributes = 0;
                if ("1024".equals(keyType))
                    attributes = 0x80;
                else if ("2048".equals(keyType))
                    attributes = 0;
                else
                    attributes = 0x83;
                if (cardSession.readFileTyped(cardHandle, privateKeyId, 3,
                        attributes, response, publicKeyId) != 0) {
                    resultSuccess = false;
                }
                // Only after that call succeeds is the public key file read back; its hex, cut to
                // the returned length, becomes publicKey.
                if (resultSuccess) {
                    //读出keyid的公钥文件信息
                    if (cardSession.readFileChunked(cardHandle, publicKeyId, 0,
                            publicKeyFileSize, response, false) != 0) {
                        LogUtil.debug(LOG_TAG, "read publicKeyId file error");
                        return false;
                    }
                    String rs = HexUtil.bytesToHex(response.data).substring(0, response.length << 1);
                    LogUtil.debug(LOG_TAG, publicKey = rs);
                }
            } else {
                resultSuccess = false;
            }
            return resultSuccess;
        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        }
    }

    /**
     * Does the same id lookup as selectPrivateKey but changes no fields or card files; it returns
     * the id or -1 when all ten ids are in use.
     */
    private int findUnusedKeyId(String keyType) {

        int availableKeyIds0;
        List usedKeyIds = new ArrayList();
        byte[] availableKeyIds = new byte[0x0A];
        switch (keyType) {
            case "1024":
                for (Iterator iterator = certEntries.iterator(); iterator
                        .hasNext(); ) {
                    com.seltarix.model.CardSession certSlot = (com.seltarix.model.CardSession) iterator.next();
                    if (certSlot.ready && certSlot.paired) {
                        if (certSlot.publicKeyData.equals("80")) {
                            usedKeyIds.add(certSlot.certificate);
                        }
                        if (certSlot.pairCode.equals("80")) {
                            usedKeyIds.add(certSlot.verifyCode);
                        }
                    }
                }
                System.arraycopy(keyIdsRsa1024, 0, availableKeyIds, 0,
                        availableKeyIds.length);
                break;
            case "2048":
                for (Iterator iterator = certEntries.iterator(); iterator
                        .hasNext(); ) {
                    com.seltarix.model.CardSession certSlot = (com.seltarix.model.CardSession) iterator.next();
                    if (certSlot.ready && certSlot.verified) {
                        if (certSlot.publicKeyData.equals("04")) {
                            usedKeyIds.add(certSlot.certificate);
                        }
                        if (certSlot.pairCode.equals("04")) {
                            usedKeyIds.add(certSlot.verifyCode);
                        }
                    }
                }
                System.arraycopy(keyIdsRsa2048, 0, availableKeyIds, 0,
                        availableKeyIds.length);
                break;
            case "SM2":
                for (Iterator iterator = certEntries.iterator(); iterator
                        .hasNext(); ) {
                    com.seltarix.model.CardSession certSlot = (com.seltarix.model.CardSession) iterator.next();
                    if (certSlot.ready && certSlot.locked) {
                        if (certSlot.publicKeyData.equals("15")) {
                            usedKeyIds.add(certSlot.certificate);
                        }
                        if (certSlot.pairCode.equals("15")) {
                            usedKeyIds.add(certSlot.verifyCode);
                        }
                    }
                }
                System.arraycopy(keyIdsSm2, 0, availableKeyIds, 0,
                        availableKeyIds.length);
                break;
        }
        // All table values are positive bytes, so the int cast keeps their value.
        for (int i = 0; i < availableKeyIds.length; i++) {
            if (!usedKeyIds.contains(HexUtil.intToHex(availableKeyIds[i], 2))) {
                availableKeyIds0 = (int) availableKeyIds[i];
                return availableKeyIds0;
            }
        }
        availableKeyIds0 = -1;
        return availableKeyIds0;
    }

    /**
     * Serialises certEntries and overwrites file 2 from offset 0. Returns false on an empty
     * result, a write error or an exception.
     */
    private boolean writeContainerFile() {
        String montageFileInfo;
        boolean resultSuccess = true;

        try {
            montageFileInfo = buildContainerInfo();
            if (TextUtils.isEmpty(montageFileInfo)) {
                LogUtil.debug(LOG_TAG, "montageFileInfo  error");
                return false;
            }
            // For the next readCertContainer to parse the file, each record's toString must
            // produce the 76-byte layout read there.
            if (cardSession.writeFileChunked(cardHandle, 2, 0,
                    HexUtil.hexToBytes(montageFileInfo)) != 0) {
                LogUtil.debug(LOG_TAG, "update 0002 file error");
                return false;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            resultSuccess = false;
        }
        return resultSuccess;
    }

    /**
     * Concatenates each record's toString in list order; any exception gives an empty string,
     * which writeContainerFile treats as failure.
     */
    private String buildContainerInfo() {
        String info = "";
        try {
            for (Iterator iterator = certEntries.iterator(); iterator
                    .hasNext(); ) {
                com.seltarix.model.CardSession certEntry = (com.seltarix.model.CardSession) iterator.next();
                info += certEntry.toString();
            }

        } catch (Exception e11) {
            e11.printStackTrace();
            info = "";
        }

        return info;
    }

    /**
     * Only the PIN step, with the same mode choice as createKeyPair; it leaves the slots and key
     * fields untouched.
     */
    private boolean verifyPin(String pin) {
        currentPin = pin;
        ApduResponse apduResponse = new ApduResponse();
        byte p1 = 0x04;
        byte p2 = 1;
        return DeviceFlags.useFullMacPin
                ? (authenticateWithMac(cardHandle, (byte) 0x01, (byte) 0x00, currentPin, (byte) 0x00, (byte) 0x03) == 0) :
                (DeviceFlags.useBasicChannelPin
                        ? (authenticateWithMac(cardHandle, (byte) 0x00, (byte) 0x00, currentPin, p1, p2) == 0)
                        : (authenticateWithMac(cardHandle, (byte) 0x01, (byte) 0x00, currentPin, p1, p2) == 0));

    }

    /**
     * Entry point that returns the new public key as hex, or null at the first failing step. It
     * saves the type, half and PIN in fields that downloadAndInstallCert relies on later.
     */
    protected final String createKeyPair(String type, boolean backupSlot,
                                         String pin) {
        // These assignments must come first, because selectPrivateKey reads the keyType field and
        // the later steps read useBackupSlot.
        keyType = type;
        useBackupSlot = backupSlot;
        pinInput = pin;
        String modeTag = HexUtil.hexToString("38656563376533632D313864612D343864662D383465612D646464666334313162356632");
        LogUtil.debug(LOG_TAG, modeTag);
        String resultType = keyType;
        String resultData = pinInput;
        boolean resultSuccess = true;
        certContainer = null;
        privateKeyId = -1;
        publicKeyId = -1;
        publicKey = "";
        certFileId = -1;
        currentPin = resultData;
        ApduResponse apduResponse = new ApduResponse();
        byte p1 = 0x04;
        byte p2 = 1;
        // The PIN check comes before any card file is read or changed, so a wrong PIN leaves the
        // card as it was.
        resultSuccess = DeviceFlags.useFullMacPin
                ? (authenticateWithMac(cardHandle, (byte) 0x01, (byte) 0x00, currentPin, (byte) 0x00, (byte) 0x03) == 0) :
                (DeviceFlags.useBasicChannelPin
                        ? (authenticateWithMac(cardHandle, (byte) 0x00, (byte) 0x00, currentPin, p1, p2) == 0)
                        : (authenticateWithMac(cardHandle, (byte) 0x01, (byte) 0x00, currentPin, p1, p2) == 0));

        if (!resultSuccess) {
            LogUtil.debug(LOG_TAG, "校验pin失败");
            return null;
        }

        if (readCertContainer(cardHandle) != 0) {
            LogUtil.debug(LOG_TAG, "解析证书容器失败");
            resultSuccess = false;
        } else {
            // If the staging slot is marked ready or is not verified, enrollment stops before any
            // key file is allocated.
            certContainer = (com.seltarix.model.CardSession) certEntries.get(3);
            if (certContainer.ready) {
                LogUtil.debug(LOG_TAG, "证书容器4,有问题");
                resultSuccess = false;
            } else if (!certContainer.isVerified()) {
                LogUtil.debug(LOG_TAG, "downloadContainer init error");
                resultSuccess = false;
            } else if (!checkFileSafe() || !selectPrivateKey(resultType)) {
                resultSuccess = false;
            } else {
                if (useBackupSlot) {
                    certContainer.certificate = HexUtil.intToHexString(privateKeyId);
                    certContainer.serialNumber = HexUtil.intToHexString(publicKeyId);
                } else {
                    certContainer.verifyCode = HexUtil.intToHexString(privateKeyId);
                    certContainer.signature = HexUtil.intToHexString(publicKeyId);
                }
            }
        }

        if (!resultSuccess) {
            return null;
        }

        LogUtil.debug(LOG_TAG, "createKey finished");
        // Must match the public key file length used in downloadAndInstallCert, since both calls
        // sign against the same file.
        int publicLen = "1024".equals(keyType) ? 140 : "2048".equals(keyType) ? 0x107
                : 0x41;
        // A signing failure returns null even though the key id and public key file have already
        // been allocated.
        if (!signPublicKey("1.2.840.113549.2.5",
                "C27EC09E15460A2CBEA0EB69C69D0825", publicKeyId, publicLen)) {
            LogUtil.debug(LOG_TAG, "checkFileSafeAndSign error");
            return null;
        }
        LogUtil.debug(LOG_TAG, "开始生成证书  publicKey=" + publicKey);
        return publicKey;
    }

    /**
     * Second stage of enrollment, to be called on the same instance after createKeyPair succeeds.
     * It returns false for an empty certificate string or at the first failing step.
     */
    protected final boolean downloadAndInstallCert(String certStr) {
        boolean resultSuccess = true;
        if (TextUtils.isEmpty(certStr))
            return false;
        // Same length rule as createKeyPair, based on the keyType left from that call.
        int publicLen = "1024".equals(keyType) ? 140 : "2048".equals(keyType) ? 0x107
                : 0x41;
        LogUtil.debug(LOG_TAG, "certStr ======" + certStr);

        // Signs a different fixed 16-byte digest with the same private key before the certificate
        // is stored.
        if (!signPublicKey("1.2.840.113549.2.5",
                "D9E318D9202E1A780FA6FE900B7D5B48", publicKeyId, publicLen)) {
            LogUtil.debug(LOG_TAG, "checkFileSafeAndSign error");
            return false;
        }
        // Writing the certificate updates the staging slot and file 2 before the slot is moved.
        resultSuccess = writeCertFile(certStr);
        if (!resultSuccess) {
            LogUtil.debug(LOG_TAG, "writeCert error");
            return false;
        }
        LogUtil.debug(LOG_TAG, "writeCert finished");


        // Runs only after the certificate file id is in the staging slot, because the slot copy
        // carries that id into the real slot.
        resultSuccess = updateCertSlots();
        if (!resultSuccess) {
            LogUtil.debug(LOG_TAG, "deleteCertFile error");
            return false;
        }

        // The completion message result is ignored; the method's result comes from
        // updateCertSlots.
        cardSession.sendText(cardHandle, "证书下载完成", 2);

        return resultSuccess;
    }
}
