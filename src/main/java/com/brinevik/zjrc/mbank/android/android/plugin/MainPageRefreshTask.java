/*
 * Returns a MainActivity host to the branch home screen by showing a new BranchHomeFragment, and
 * also calls onFinished when the user is not logged in.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.android.activity.MainActivity;
import com.brinevik.zjrc.mbank.android.android.branch.menu.BranchHomeFragment;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;

class MainPageRefreshTask implements Runnable {

    final NativePlugin plugin;

    MainPageRefreshTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        // In any other activity the task does nothing at all.
        if (plugin.activity instanceof MainActivity) {
            ((MainActivity) plugin.activity).showFragment(new BranchHomeFragment(), false);
            if (!UserLoginInfo.getInstances().isLoginStatus()) {
                ((MainActivity) plugin.activity).onFinished();
            }
        }
    }
}
