package com.seltarix.bluetooth2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.reader.ReaderInterface;

/**
 * Picks the reader for a key slot and passes opens, APDUs and closes to it; also the SDK's
 * preference store. Slot 0 is the classic Bluetooth key (deviceType 256) read over RFCOMM, slot 1
 * the BLE key read over GATT.
 */
public final class CardOperator {
    private static final String PREFS_NAME = "seltarix_key";
    private ReaderInterface reader;

    public static void createDevices(CardHandle[] devices) {
        for (int i = 0; i < devices.length; i++) {
            devices[i] = new CardHandle();
            devices[i].deviceType = i == 0 ? 256 : 1;
            devices[i].cardType = 1;
            devices[i].enabled = true;
        }
    }

    public boolean initDevice(CardHandle handle, Context context, Handler handler) {
        if (reader != null) {
            reader.release();
        }
        try {
            if (handle.deviceType == 256) {
                reader = new TspConnection(context, handle, handler);
            } else {
                reader = new BleTspClient(context, handler);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reader = null;
        }
        return reader != null;
    }

    public int openDevice(CardHandle handle, int mode) {
        return reader == null ? Integer.MIN_VALUE : reader.open(handle);
    }

    public int closeDevice(CardHandle handle) {
        return reader == null ? 0 : reader.close(handle);
    }

    public int transmit(CardHandle handle, String apdu, ApduResponse response, int timeoutSeconds) {
        if (reader == null || handle == null) {
            return 0x10000003;
        }
        return reader.transceive(handle, apdu, response, timeoutSeconds);
    }

    /** True for an APDU in hex: at least the four header bytes, whole bytes only. */
    public boolean validate(String apdu) {
        return apdu != null && apdu.length() >= 8 && apdu.length() % 2 == 0 && apdu.matches("[0-9A-Fa-f]+");
    }

    public boolean accepts(String apdu) {
        return ready() && validate(apdu);
    }

    public boolean ready() {
        return reader != null;
    }

    public static String getValue(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
