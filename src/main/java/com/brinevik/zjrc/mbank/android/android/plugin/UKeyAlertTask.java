package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.DialogUtil;
import com.zenlevex.keyinterface.FTUserErrCode;

/**
 * Ends a Bluetooth key job that failed: closes the wait dialog and tells the user why, with the
 * retries left after a wrong PIN.
 */
class UKeyAlertTask implements Runnable {
    final NativePlugin plugin;
    final String message;

    /** a code of the iUKey SDK: 3 (sign) and 17 (PIN change) are a wrong PIN with the retries left */
    UKeyAlertTask(NativePlugin plugin, int code, String retries) {
        this.plugin = plugin;
        this.message = code == 3 || code == 17 ? plugin.activity.getString(R.string.ukey_pin_wrong, retries)
                : plugin.activity.getString(R.string.ukey_error);
    }

    UKeyAlertTask(NativePlugin plugin, FTUserErrCode code, Integer retries) {
        this.plugin = plugin;
        this.message = code == FTUserErrCode.FT_PASSWORD_WRONG && retries != null
                ? plugin.activity.getString(R.string.ukey_pin_wrong, retries) : code.getInfo();
    }

    @Override
    public void run() {
        new DismissProgressTask(plugin).run();
        DialogUtil.showAlert(plugin.activity, message);
    }
}
