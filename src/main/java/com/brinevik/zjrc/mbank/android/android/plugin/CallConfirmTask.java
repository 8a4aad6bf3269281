/*
 * Asks the user, in a prompt over the plugin's activity, whether to call the given number, and
 * leaves the call itself to CallConfirmCallback.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.utils.DialogUtil;

class CallConfirmTask implements Runnable {

    final NativePlugin plugin;
    final String phone;

    CallConfirmTask(NativePlugin plugin, String phone) {
        this.plugin = plugin;
        this.phone = phone;
    }

    @Override
    public void run() {
        // The callback gets this task so it can read phone and plugin later, when the user
        // confirms.
        DialogUtil.showPrompt(plugin.activity, "您确定拨打" + phone + "?", new CallConfirmCallback(this));
    }
}
