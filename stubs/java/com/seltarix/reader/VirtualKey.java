package com.seltarix.reader;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.seltarix.asn1.DerUtil;
import com.seltarix.card.ApduHeaders;
import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.crypto.HexUtil;

import devices.VirtualGattDevice;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stand-in for the iUKey Bluetooth key (family 1) that the seltarix SDK drives. It keeps a serial
 * number, the PIN (as the 16-byte key the SDK derives from it) with its retries, an RSA-1024 key
 * pair with a self-signed certificate, and the files the SDK reads, and answers the SDK's APDUs
 * by the header table of ApduHeaders. The APDUs arrive framed over its GATT service fee9 as
 * BleTspClient writes them (42 Lh Ll xor payload, in 20-byte writes on ...600), as a
 * VirtualGattDevice between the app's BluetoothGatt and its callback; the answers go back as
 * 42 Lh Ll payload in 20-byte notifications on ...601. It asks for line encryption: the SDK sends
 * a 16-byte session key under the key's RSA public key (80D0 01), and from then on a payload of 01
 * and the length-prefixed APDU under that key (CryptoHelper, as TspConnection and BleTspClient wrap
 * it) is answered the same way.
 */
public final class VirtualKey extends VirtualGattDevice implements ApduHeaders {
    public static final int MAX_RETRIES = 6;
    private static final UUID SERVICE = UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
    private static final String CHAR_PREFIX = "d44bc439-abfd-45a2-b575-92541612960";
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String serialNumber;
    public final String address;
    public final X509Certificate certificate;
    private final KeyPair keyPair;
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final CryptoHelper crypto = new CryptoHelper();
    private String pinKey;
    private int retries = MAX_RETRIES;
    private boolean verified;
    private int selected;
    private String challenge;
    private ByteArrayOutputStream hashInput = new ByteArrayOutputStream();
    private byte[] digest;
    private String digestAlgorithm;
    private String sessionKey;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notifier = new BluetoothGattCharacteristic(UUID.fromString(CHAR_PREFIX + "1"),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);

    public VirtualKey(String serialNumber, String address, String pin, String bankId) throws Exception {
        this.serialNumber = serialNumber;
        this.address = address;
        this.pinKey = crypto.encode(pin);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
        certificate = selfSigned(serialNumber);
        byte[] bank = new byte[76];
        java.util.Arrays.fill(bank, (byte) 0xFF);
        byte[] id = bankId.getBytes();
        System.arraycopy(id, 0, bank, 5, Math.min(16, id.length));
        files.put(0x0001, bank);
        // one container: a 64-byte name, then sign public, private and certificate file ids, a
        // reserved byte and the size code (3 = 1024 bits), no exchange key; the other two unused
        byte[] containers = new byte[228];
        java.util.Arrays.fill(containers, 76, 228, (byte) 0xFF);
        byte[] name = ("container-" + serialNumber).getBytes();
        System.arraycopy(name, 0, containers, 0, Math.min(64, name.length));
        containers[64] = 1;
        containers[65] = 2;
        containers[66] = 3;
        containers[68] = 3;
        files.put(0x0002, containers);
        byte[] der = certificate.getEncoded();
        byte[] cert = new byte[der.length + 2];
        cert[0] = (byte) (der.length >> 8);
        cert[1] = (byte) der.length;
        System.arraycopy(der, 0, cert, 2, der.length);
        files.put(0x0003, cert);
        files.put(0x00EF, new byte[0]);
        files.put(0xADF1, new byte[0]);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(CHAR_PREFIX + "0"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifier.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifier);
    }

    @Override
    public BluetoothGattService getService() {
        return service;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState != BluetoothProfile.STATE_CONNECTED) {
            sessionKey = null;
        }
        super.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    protected int frameLength(byte[] f) {
        return f.length < 4 ? -1 : 4 + ((f[1] & 0xFF) << 8 | (f[2] & 0xFF));
    }

    @Override
    protected BluetoothGattCharacteristic notifier(int i) {
        return notifier;
    }

    @Override
    protected byte[] answer(byte[] f) {
        byte[] payload = java.util.Arrays.copyOfRange(f, 4, f.length);
        byte check = 0;
        for (byte b : payload) {
            check ^= b;
        }
        byte[] answer;
        try {
            answer = HexUtil.hexToBytes(f[0] != 0x42 || check != f[3] ? "6F00" : exchange(HexUtil.bytesToHex(payload)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return DerUtil.concat(new byte[]{0x42, (byte) (answer.length >> 8), (byte) answer.length}, answer);
    }

    /** A payload under line encryption (01, then the APDU's length and the APDU) is answered the same way. */
    private String exchange(String payload) throws Exception {
        if (sessionKey == null || !payload.startsWith("01")) {
            return process(payload);
        }
        String plain = crypto.encrypt(payload.substring(2), sessionKey, false);
        String answer = process(plain.substring(4, 4 + 2 * Integer.parseInt(plain.substring(0, 4), 16)));
        return "01" + crypto.decrypt(HexUtil.intToHex(answer.length() / 2, 4) + answer, sessionKey, true);
    }

    public synchronized int retriesLeft() {
        return retries;
    }

    /** Answers one APDU (hex) with its data followed by the status word (hex). */
    public synchronized String process(String apdu) throws Exception {
        apdu = apdu.toUpperCase(Locale.ROOT);
        String header = apdu.substring(0, 4);
        int p1 = Integer.parseInt(apdu.substring(4, 6), 16);
        int p2 = Integer.parseInt(apdu.substring(6, 8), 16);
        int p3 = apdu.length() >= 10 ? Integer.parseInt(apdu.substring(8, 10), 16) : 0;
        String data = apdu.length() > 10 ? apdu.substring(10) : "";
        switch (header) {
            case SELECT:
                if (!files.containsKey(Integer.parseInt(data, 16))) {
                    return "6A82";
                }
                selected = Integer.parseInt(data, 16);
                return "9000";
            case READ_BINARY: {
                byte[] file = files.get(selected);
                int offset = p1 << 8 | p2;
                if (file == null || offset > file.length) {
                    return "6B00";
                }
                return HexUtil.toHex(java.util.Arrays.copyOfRange(file, offset, Math.min(file.length, offset + p3))) + "9000";
            }
            case GET_CHALLENGE:
                challenge = HexUtil.bytesToHex(HexUtil.randomBytes(p3));
                return challenge + "9000";
            case VERIFY:
                if (data.isEmpty()) {
                    return verified ? "9000" : "63C" + Integer.toHexString(retries);
                }
                return checkPin(data, null);
            case CHANGE_PIN:
                return checkPin(data.substring(0, 32), data.substring(32));
            case CERT_INFO: {
                byte[] file = files.get(selected);
                return "0001" + HexUtil.toHex(file.length, 4) + "000000000000" + "9000";
            }
            case DEVICE_INFO: {
                String info = "0102" + "0100" + "0202" + "0203" + "03" + "04" + "20240101" + "0404" + "00000001"
                        + "05" + HexUtil.toHex(6 + serialNumber.length(), 2) + "000000000000" + HexUtil.stringToHex(serialNumber);
                return apdu.length() == 8 ? "6C" + HexUtil.toHex(info.length() / 2, 2) : info + "9000";
            }
            case DIGEST:
                return digest(p1, p2, HexUtil.hexToBytes(data));
            case SIGN:
                return sign();
            case PREPARE_SIGN:
            case WAIT_KEY:
            case SHOW_TEXT:
                return "9000";
            case SESSION_KEY:
                // P1 03 asks whether line encryption is on (01: it is); P1 01 brings the 16-byte
                // session key, raw RSA under the key's public key, right after P1
                if (p1 == 3) {
                    return "019000";
                }
                if (p1 != 1) {
                    return "6D00";
                }
                RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
                sessionKey = String.format("%032X", new BigInteger(apdu.substring(6), 16)
                        .modPow(privateKey.getPrivateExponent(), privateKey.getModulus()));
                return "9000";
            case GET_PUBLIC_KEY: {
                // the key size, the modulus, the public exponent
                RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
                return "0400" + String.format("%0256X%010X", publicKey.getModulus(), publicKey.getPublicExponent()) + "9000";
            }
            default:
                return "6D00";
        }
    }

    /** VERIFY or CHANGE: the card's challenge under the PIN key proves the PIN. */
    private String checkPin(String proof, String newKeyUnderOld) {
        if (retries == 0) {
            return "6983";
        }
        boolean match = challenge != null && proof.equalsIgnoreCase(crypto.encrypt(challenge, pinKey, true));
        challenge = null;
        if (!match) {
            verified = false;
            retries--;
            return retries == 0 ? "6983" : "63C" + Integer.toHexString(retries);
        }
        retries = MAX_RETRIES;
        verified = true;
        if (newKeyUnderOld != null) {
            pinKey = crypto.decrypt(newKeyUnderOld, pinKey, false).substring(0, 32);
        }
        return "9000";
    }

    private String digest(int mode, int step, byte[] data) throws Exception {
        if (step == 0) {
            if (mode != 0 && mode != 16) {
                return "6A86";
            }
            digestAlgorithm = mode == 0 ? "SHA-1" : "SHA-256";
            hashInput = new ByteArrayOutputStream();
            digest = null;
            return "9000";
        }
        hashInput.write(data, 0, data.length);
        if (step == 1) {
            return "9000";
        }
        digest = MessageDigest.getInstance(digestAlgorithm).digest(hashInput.toByteArray());
        return HexUtil.bytesToHex(digest) + "9000";
    }

    /** PKCS#1 v1.5 signature of the last digest, sent low byte first as the key does. */
    private String sign() throws Exception {
        if (!verified) {
            return "6982";
        }
        if (digest == null) {
            return "6985";
        }
        String oid = "SHA-1".equals(digestAlgorithm) ? "1.3.14.3.2.26" : "2.16.840.1.101.3.4.2.1";
        byte[] digestInfo = DerUtil.wrapTlv(0x30, DerUtil.concat(
                DerUtil.wrapTlv(0x30, DerUtil.concat(DerUtil.wrapTlv(6, DerUtil.encodeOid(oid)), DerUtil.NULL_BYTES)),
                DerUtil.wrapTlv(4, digest)));
        Signature signer = Signature.getInstance("NONEwithRSA");
        signer.initSign(keyPair.getPrivate());
        signer.update(digestInfo);
        byte[] signature = signer.sign();
        byte[] reversed = new byte[signature.length];
        for (int i = 0; i < signature.length; i++) {
            reversed[i] = signature[signature.length - 1 - i];
        }
        return HexUtil.bytesToHex(reversed) + "9000";
    }

    /** A version 1 certificate for CN=cn, signed with the key's own private key. */
    private X509Certificate selfSigned(String cn) throws Exception {
        byte[] algorithm = DerUtil.wrapTlv(0x30, DerUtil.concat(
                DerUtil.wrapTlv(6, DerUtil.encodeOid("1.2.840.113549.1.1.11")), DerUtil.NULL_BYTES));
        byte[] name = DerUtil.wrapTlv(0x30, DerUtil.wrapTlv(0x31, DerUtil.wrapTlv(0x30, DerUtil.concat(
                DerUtil.wrapTlv(6, DerUtil.encodeOid("2.5.4.3")), DerUtil.wrapTlv(0x0C, cn.getBytes("UTF-8"))))));
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] validity = DerUtil.wrapTlv(0x30, DerUtil.concat(
                DerUtil.wrapTlv(0x17, utc.format(new Date(now - 86400000L)).getBytes()),
                DerUtil.wrapTlv(0x17, utc.format(new Date(now + 3650L * 86400000L)).getBytes())));
        byte[] tbs = DerUtil.wrapTlv(0x30, DerUtil.concat(
                DerUtil.wrapTlv(2, BigInteger.valueOf(now).toByteArray()), algorithm, name, validity, name,
                keyPair.getPublic().getEncoded()));
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(keyPair.getPrivate());
        signer.update(tbs);
        byte[] bits = DerUtil.concat(new byte[]{0}, signer.sign());
        byte[] der = DerUtil.wrapTlv(0x30, DerUtil.concat(tbs, algorithm, DerUtil.wrapTlv(3, bits)));
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }
}
