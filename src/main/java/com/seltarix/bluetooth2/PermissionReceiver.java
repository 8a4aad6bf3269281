/*
 * Broadcast receiver that UsbCcidReader registers for its USB permission action; it keeps a
 * reference to the reader but takes no action on a received broadcast.
 */
package com.seltarix.bluetooth2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

final class PermissionReceiver extends BroadcastReceiver {
    static { ELibrary.getLibrary().i1("Njgw"); }

    PermissionReceiver(UsbCcidReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {/* 不处理权限广播 */
    }

    private UsbCcidReader reader;
}
