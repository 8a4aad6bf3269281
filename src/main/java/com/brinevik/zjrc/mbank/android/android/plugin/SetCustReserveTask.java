/*
 * Stores a new CUST_RESERVE value on the user and, inside MainActivity, switches to a fresh branch
 * home screen and toggles the menu.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.android.activity.MainActivity;
import com.brinevik.zjrc.mbank.android.android.branch.menu.BranchHomeFragment;
import com.brinevik.zjrc.mbank.android.utils.UserSession;

/**
 * Runnable that sets the CUST_RESERVE user attribute and navigates to the
 * branch home screen.
 */
class SetCustReserveTask implements Runnable {
    final NativePlugin plugin;
    final String custReserve;

    SetCustReserveTask(NativePlugin plugin, String custReserve) {
        this.plugin = plugin;
        this.custReserve = custReserve;
    }

    @Override
    public void run() {
        // The value is stored whatever activity hosts the plugin; a null user info would throw
        // here.
        UserSession.getInstance().getUserInfo().setCUST_RESERVE(custReserve);
        // Navigation happens only inside MainActivity; elsewhere only the attribute changes.
        if (plugin.activity instanceof MainActivity) {
            BranchHomeFragment f = new BranchHomeFragment();
            ((MainActivity) plugin.activity).showFragment(f, false);
            ((MainActivity) plugin.activity).toggleMenu();
        }
    }
}
