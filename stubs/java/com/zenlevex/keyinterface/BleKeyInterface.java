// Stand-in for the Bluetooth key SDK's implementation of com.zenlevex.keyinterface.IKeyInterface and the key
// device behind it (not in the tree). The key in range (put there with insertKey) keeps a serial number, a PIN
// with retries and an RSA-2048 key pair; it signs a message with SHA256withRSA once per verified PIN. Results
// come back at once on the calling thread. getCert and signing a given hash are not supported.
package com.zenlevex.keyinterface;

import android.content.Context;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Collections;
import java.util.List;

public class BleKeyInterface implements IKeyInterface {
    public static final int MAX_RETRIES = 6;

    /** the key in range, or null */
    private static Key key;

    private boolean initialized = false;
    private boolean connected = false;

    private static class Key {
        final String sn;
        final KeyPair keyPair;
        final String certSN;
        String pin;
        int retries = MAX_RETRIES;
        boolean verified = false;

        Key(String sn, String pin) throws Exception {
            this.sn = sn;
            this.pin = pin;
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            keyPair = g.generateKeyPair();
            certSN = new BigInteger(64, new java.security.SecureRandom()).toString(16);
        }
    }

    /** Puts a new key with this serial number and PIN in range; returns its public key. */
    public static PublicKey insertKey(String sn, String pin) {
        try {
            key = new Key(sn, pin);
            return key.keyPair.getPublic();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void initialize(Context ctx, FTUserDeviceType deviceType) {
        initialized = true;
    }

    @Override
    public void safeFinalize() {
        disConnectKey();
        initialized = false;
    }

    @Override
    public void connectKey(Context ctx, FTCallback<String, Void> callback) {
        connectKey(ctx, null, 0, callback);
    }

    /** deviceName null connects the key in range, else only a key of that serial number */
    @Override
    public void connectKey(Context ctx, String deviceName, int timeout, FTCallback<String, Void> callback) {
        if (!initialized) {
            callback.onResult(FTUserErrCode.FT_OPERATION_FAILED, null, null);
            return;
        }
        callback.onShowUI(FTCallback.UICallbackType.FT_CONNECTING_BTKEY, null);
        connected = key != null && (deviceName == null || deviceName.equals(key.sn));
        callback.onShowUI(FTCallback.UICallbackType.FT_CLOSE_LOADING, null);
        callback.onResult(connected ? FTUserErrCode.FT_SUCCESS : FTUserErrCode.FT_NO_DEVICE, null, null);
    }

    @Override
    public void disConnectKey() {
        if (connected) {
            key.verified = false;
        }
        connected = false;
    }

    @Override
    public void verifyPin(Context ctx, String pin, FTCallback<String, Integer> callback) {
        FTUserErrCode code = checkPin(pin);
        callback.onResult(code, null, connected ? key.retries : null);
    }

    @Override
    public void changePin(Context ctx, String oldPin, String newPin, FTCallback<String, Integer> callback) {
        FTUserErrCode code;
        if (!connected) {
            code = FTUserErrCode.FT_NO_DEVICE;
        } else if (newPin == null || newPin.length() < 6 || newPin.length() > 16) {
            code = FTUserErrCode.FT_PASSWORD_INVALID;
        } else if (newPin.equals(oldPin)) {
            code = FTUserErrCode.FT_SAME_PASSWORD;
        } else {
            callback.onShowUI(FTCallback.UICallbackType.FT_MODIFYING_PWD, null);
            code = checkPin(oldPin);
            if (code == FTUserErrCode.FT_SUCCESS) {
                key.pin = newPin;
                key.verified = false;
            }
            callback.onShowUI(FTCallback.UICallbackType.FT_CLOSE_LOADING, null);
        }
        callback.onResult(code, null, connected ? key.retries : null);
    }

    @Override
    public void getSN(Context ctx, FTCallback<String, Void> callback) {
        callback.onResult(connected ? FTUserErrCode.FT_SUCCESS : FTUserErrCode.FT_NO_DEVICE,
                connected ? key.sn : null, null);
    }

    @Override
    public void enumCert(Context ctx, FTCallback<String, List<FTUserCertInfo>> callback) {
        if (!connected) {
            callback.onResult(FTUserErrCode.FT_NO_DEVICE, null, null);
            return;
        }
        callback.onResult(FTUserErrCode.FT_SUCCESS, null, Collections.singletonList(
                new FTUserCertInfo(FTUserCertType.FTO_CERTTYPE_RSA2048_PLAIN, key.certSN)));
    }

    @Override
    public void getCert(Context ctx, FTUserCertInfo certInfo, FTCallback<String, Void> callback) {
        callback.onResult(FTUserErrCode.FT_OPERATION_FAILED, null, null);
    }

    @Override
    public void sign(Context ctx, FTUserCertInfo certInfo, FTUserSignAlg alg, String originalMsg, boolean bHash,
            FTCallback<String, Integer> callback) {
        if (!connected) {
            callback.onResult(FTUserErrCode.FT_NO_DEVICE, null, null);
        } else if (certInfo == null || !key.certSN.equals(certInfo.getCertSN()) || originalMsg == null || bHash) {
            callback.onResult(FTUserErrCode.FT_INVALID_PARAMETER, null, key.retries);
        } else if (!key.verified) {
            callback.onResult(FTUserErrCode.FT_OPERATION_INTERRUPT, null, key.retries);
        } else {
            key.verified = false;
            callback.onShowUI(FTCallback.UICallbackType.FT_SIGNNING, null);
            try {
                Signature s = Signature.getInstance("SHA256withRSA");
                s.initSign(key.keyPair.getPrivate());
                s.update(originalMsg.getBytes(StandardCharsets.UTF_8));
                String sig = Base64.encodeToString(s.sign(), Base64.NO_WRAP);
                callback.onShowUI(FTCallback.UICallbackType.FT_CLOSE_LOADING, null);
                callback.onResult(FTUserErrCode.FT_SUCCESS, sig, key.retries);
            } catch (Exception e) {
                callback.onShowUI(FTCallback.UICallbackType.FT_CLOSE_LOADING, null);
                callback.onResult(FTUserErrCode.FT_OPERATION_FAILED, null, key.retries);
            }
        }
    }

    @Override
    public void sign(Context ctx, String certSN, FTUserCertInfo certInfo, FTUserSignAlg alg, String originalMsg,
            boolean bHash, FTCallback<String, Integer> callback) {
        if (connected && certInfo != null && !certInfo.getCertSN().equals(certSN)) {
            callback.onResult(FTUserErrCode.FT_CERT_NOTMATCH, null, key.retries);
            return;
        }
        sign(ctx, certInfo, alg, originalMsg, bHash, callback);
    }

    @Override
    public String getLibVersion() {
        return "1.0";
    }

    @Override
    public void reverseScreen(Context ctx, FTCallback<String, Void> callback) {
        callback.onResult(connected ? FTUserErrCode.FT_SUCCESS : FTUserErrCode.FT_NO_DEVICE, null, null);
    }

    /** FT_SUCCESS, FT_PASSWORD_WRONG with retries left, or FT_PIN_LOCK */
    private FTUserErrCode checkPin(String pin) {
        if (!connected) {
            return FTUserErrCode.FT_NO_DEVICE;
        }
        if (key.retries == 0) {
            return FTUserErrCode.FT_PIN_LOCK;
        }
        if (key.pin.equals(pin)) {
            key.retries = MAX_RETRIES;
            key.verified = true;
            return FTUserErrCode.FT_SUCCESS;
        }
        key.verified = false;
        key.retries--;
        return key.retries == 0 ? FTUserErrCode.FT_PIN_LOCK : FTUserErrCode.FT_PASSWORD_WRONG;
    }
}
