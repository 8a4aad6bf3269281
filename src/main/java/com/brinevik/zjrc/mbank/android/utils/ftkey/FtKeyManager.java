package com.brinevik.zjrc.mbank.android.utils.ftkey;

import android.content.Context;

import com.zenlevex.keyinterface.BleKeyInterface;
import com.zenlevex.keyinterface.FTCallback;
import com.zenlevex.keyinterface.FTUserDeviceType;
import com.zenlevex.keyinterface.IKeyInterface;

/**
 * The Bluetooth key of type 2, over IKeyInterface. Each call connects the key first; sign verifies the
 * PIN, then signs with the first certificate on the key. Results and waiting screens go to the callback.
 */
public class FtKeyManager {
    private static FtKeyManager instance;

    final Context context;
    final IKeyInterface keyInterface;

    private FtKeyManager(Context context) {
        this.context = context;
        keyInterface = new BleKeyInterface();
        keyInterface.initialize(context, FTUserDeviceType.FT_DEVICE_BLUETOOTH);
    }

    public static synchronized FtKeyManager getInstance(Context context) {
        if (instance == null) {
            instance = new FtKeyManager(context.getApplicationContext());
        }
        return instance;
    }

    /** the key's serial number as ResultInfo */
    public void getSerialNumber(FTCallback<String, Void> callback) {
        start(new FtKeyTask(this, FtKeyTask.SERIAL_NUMBER, null, null, null, callback));
    }

    /** retries left as ExtraInfo when the old PIN is wrong */
    public void changePin(String oldPin, String newPin, FTCallback<String, Integer> callback) {
        start(new FtKeyTask(this, FtKeyTask.CHANGE_PIN, oldPin, newPin, null, callback));
    }

    /**
     * The signature (base64) as ResultInfo; retries left as ExtraInfo when the PIN is wrong. With a
     * certSN the key also checks the certificate's serial number.
     */
    public void sign(String data, String pin, FTCallback<String, Integer> callback, String certSN) {
        start(new FtKeyTask(this, FtKeyTask.SIGN, data, pin, certSN, callback));
    }

    /** Disconnects the key and frees the SDK; the next getInstance starts anew. */
    public void release() {
        synchronized (FtKeyManager.class) {
            keyInterface.disConnectKey();
            keyInterface.safeFinalize();
            instance = null;
        }
    }

    private void start(FtKeyTask task) {
        keyInterface.connectKey(context, task);
    }
}
