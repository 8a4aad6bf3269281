package com.seltarix.crypto;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Pairing calls that BluetoothDevice hides, made through reflection. Each returns false when the
 * call cannot be made.
 */
public final class BluetoothReflectUtil {

    public static boolean pair(String mac, String pin) {
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            device.getClass().getMethod("setPin", byte[].class).invoke(device, (Object) pin.getBytes());
            return invoke(device.getClass(), device, "createBond");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean removeBond(Class<?> cls, BluetoothDevice device) {
        return invoke(cls, device, "removeBond");
    }

    private static boolean invoke(Class<?> cls, BluetoothDevice device, String name) {
        try {
            Method method = cls.getMethod(name);
            return Boolean.TRUE.equals(method.invoke(device));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
