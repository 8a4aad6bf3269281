package com.brinevik.zjrc.mbank.android.utils.ftkey;

import com.zenlevex.keyinterface.FTCallback;
import com.zenlevex.keyinterface.FTUserCertInfo;
import com.zenlevex.keyinterface.FTUserErrCode;
import com.zenlevex.keyinterface.FTUserSignAlg;
import com.zenlevex.keyinterface.IKeyInterface;

import java.util.List;

/**
 * One call of FtKeyManager, step by step: connect, then read the serial number or change the PIN, or
 * verify the PIN, list the certificates and sign. A failed step ends the call with its code.
 */
class FtKeyTask implements FTCallback {
    static final int SERIAL_NUMBER = 0;
    static final int CHANGE_PIN = 1;
    static final int SIGN = 2;

    private static final int CONNECT = 0;
    private static final int VERIFY_PIN = 1;
    private static final int ENUM_CERT = 2;

    final FtKeyManager manager;
    final int operation;
    /** the data to sign, or the old PIN */
    final String first;
    /** the PIN, or the new PIN */
    final String second;
    final String certSN;
    final FTCallback callback;
    private int step = CONNECT;

    FtKeyTask(FtKeyManager manager, int operation, String first, String second, String certSN, FTCallback callback) {
        this.manager = manager;
        this.operation = operation;
        this.first = first;
        this.second = second;
        this.certSN = certSN;
        this.callback = callback;
    }

    @Override
    public void onResult(FTUserErrCode code, Object info, Object extra) {
        if (code != FTUserErrCode.FT_SUCCESS) {
            // the retries left of a PIN check go on; a certificate list does not
            callback.onResult(code, info, step == ENUM_CERT ? null : extra);
            return;
        }
        IKeyInterface key = manager.keyInterface;
        if (step == CONNECT) {
            if (operation == SERIAL_NUMBER) {
                key.getSN(manager.context, callback);
            } else if (operation == CHANGE_PIN) {
                key.changePin(manager.context, first, second, callback);
            } else {
                step = VERIFY_PIN;
                key.verifyPin(manager.context, second, this);
            }
        } else if (step == VERIFY_PIN) {
            step = ENUM_CERT;
            key.enumCert(manager.context, this);
        } else {
            List<FTUserCertInfo> certs = (List<FTUserCertInfo>) extra;
            if (certs == null || certs.isEmpty()) {
                callback.onResult(FTUserErrCode.FT_NO_CERT, info, null);
            } else if (certSN == null) {
                key.sign(manager.context, certs.get(0), FTUserSignAlg.FTO_SIGNALG_SHA256, first, false, callback);
            } else {
                key.sign(manager.context, certSN, certs.get(0), FTUserSignAlg.FTO_SIGNALG_SHA256, first, false,
                        callback);
            }
        }
    }

    @Override
    public void onShowUI(UICallbackType type, String info) {
        callback.onShowUI(type, info);
    }
}
