/*
 * Shows a short toast, clears the shared UserLoginInfo in place, then calls the plugin's
 * gotoHomePage, so login state is already reset when that runs.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.util.ToastUtil;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;

/**
 * 会话超时后清除登录信息并返回首页
 */
class SessionTimeoutRunnable implements Runnable {
    final NativePlugin plugin;

    SessionTimeoutRunnable(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        ToastUtil.showShortToast(plugin.activity, "会话超时，请重新登录");
        UserLoginInfo.getInstances().clean();
        plugin.gotoHomePage();
    }
}
