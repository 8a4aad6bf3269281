package com.seltarix.model;

import com.seltarix.crypto.HexUtil;

import java.util.Arrays;

/**
 * One 76-byte record of the key's container file: a 64-byte name, then the sign (primary) and the
 * exchange (backup) key pair, each as public key, private key and certificate file ids, a
 * reserved byte and the algorithm code (80 RSA-1024, 04 RSA-2048, 0F SM2), then 2 reserved
 * bytes. An unused record is all FF. Ids and codes are kept as two hex digits.
 */
public final class CertContainer {
    private static final int LENGTH = 76;
    private final byte[] raw;
    private byte[] name = new byte[64];
    public boolean inUse;
    public boolean isRsa1024;
    public boolean isRsa2048;
    public boolean isSm2;
    public String primaryPublicKeyId = "FF";
    public String primaryPrivateKeyId = "FF";
    public String primaryCertFileId = "FF";
    public String primaryAlgorithm = "FF";
    public String backupPublicKeyId = "FF";
    public String backupPrivateKeyId = "FF";
    public String backupCertFileId = "FF";
    public String backupAlgorithm = "FF";

    public CertContainer(byte[] raw) {
        this.raw = raw.clone();
    }

    public boolean parse() {
        if (raw.length != LENGTH) {
            return false;
        }
        String hex = HexUtil.bytesToHex(raw);
        name = Arrays.copyOf(raw, 64);
        primaryPublicKeyId = hex.substring(128, 130);
        primaryPrivateKeyId = hex.substring(130, 132);
        primaryCertFileId = hex.substring(132, 134);
        primaryAlgorithm = hex.substring(136, 138);
        backupPublicKeyId = hex.substring(138, 140);
        backupPrivateKeyId = hex.substring(140, 142);
        backupCertFileId = hex.substring(142, 144);
        backupAlgorithm = hex.substring(146, 148);
        update();
        return true;
    }

    /** Readies an unused record for a new key: a name of its own and no keys yet. */
    public boolean initialize() {
        clear();
        byte[] label = ("container" + System.currentTimeMillis()).getBytes();
        System.arraycopy(label, 0, name, 0, Math.min(label.length, name.length));
        inUse = true;
        return true;
    }

    public void clear() {
        Arrays.fill(name, (byte) 0xFF);
        primaryPublicKeyId = primaryPrivateKeyId = primaryCertFileId = primaryAlgorithm = "FF";
        backupPublicKeyId = backupPrivateKeyId = backupCertFileId = backupAlgorithm = "FF";
        update();
    }

    public boolean hasPrimaryKey() {
        return !"FF".equalsIgnoreCase(primaryPrivateKeyId) && !"00".equals(primaryPrivateKeyId);
    }

    public boolean hasBackupKey() {
        return !"FF".equalsIgnoreCase(backupPrivateKeyId) && !"00".equals(backupPrivateKeyId);
    }

    /** Takes the sign (or, with backup, the exchange) key of from into this record. */
    public void copyKeys(boolean backup, CertContainer from) {
        if (!inUse) {
            name = from.name.clone();
        }
        if (backup) {
            backupPublicKeyId = from.backupPublicKeyId;
            backupPrivateKeyId = from.backupPrivateKeyId;
            backupCertFileId = from.backupCertFileId;
            backupAlgorithm = from.backupAlgorithm;
        } else {
            primaryPublicKeyId = from.primaryPublicKeyId;
            primaryPrivateKeyId = from.primaryPrivateKeyId;
            primaryCertFileId = from.primaryCertFileId;
            primaryAlgorithm = from.primaryAlgorithm;
        }
        update();
    }

    /** keyType "1024", "2048" or "SM2". */
    public void setAlgorithm(boolean backup, String keyType) {
        String code = "1024".equals(keyType) ? "80" : "2048".equals(keyType) ? "04" : "0F";
        if (backup) {
            backupAlgorithm = code;
        } else {
            primaryAlgorithm = code;
        }
        update();
    }

    private void update() {
        byte[] allFF = new byte[64];
        Arrays.fill(allFF, (byte) 0xFF);
        inUse = !Arrays.equals(name, allFF);
        isRsa1024 = "80".equals(primaryAlgorithm) || "80".equals(backupAlgorithm);
        isRsa2048 = "04".equals(primaryAlgorithm) || "04".equals(backupAlgorithm);
        isSm2 = "0F".equalsIgnoreCase(primaryAlgorithm) || "0F".equalsIgnoreCase(backupAlgorithm);
    }

    /** The record as hex, as it is written back to the container file. */
    @Override
    public String toString() {
        return HexUtil.bytesToHex(name) + id(primaryPublicKeyId) + id(primaryPrivateKeyId) + id(primaryCertFileId) + "00"
                + id(primaryAlgorithm) + id(backupPublicKeyId) + id(backupPrivateKeyId) + id(backupCertFileId) + "00"
                + id(backupAlgorithm) + "0000";
    }

    private static String id(String hex) {
        return HexUtil.toHex(Integer.parseInt(hex, 16), 2);
    }
}
