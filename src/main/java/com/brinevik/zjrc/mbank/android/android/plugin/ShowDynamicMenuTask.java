/*
 * Opens the menu entry the DynamicMenuManager has marked as selected, then clears the mark so the
 * same entry opens only once.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

class ShowDynamicMenuTask implements Runnable {

    final NativePlugin plugin;

    ShowDynamicMenuTask(NativePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        DynamicMenuVo vo = DynamicMenuManager.getInstance(plugin.activity).getSelectedMenu();
        // With nothing selected the task does nothing, and goBack is not called either.
        if (vo != null) {
        	if(plugin.activity instanceof YTFragmentActivity){
                // Only in a YTFragmentActivity does the page go back and the menu open; the
                // current fragment must be a BaseFragment or the cast throws.
                plugin.goBack();
                YTFragmentActivity activity = ((YTFragmentActivity)plugin.activity);
        		new DynamicMenuPresenter(activity, (BaseFragment) activity.getCurrentFragment()).openMenu(vo);
			}
            // Cleared in every host, so a selection made outside a YTFragmentActivity is dropped
            // without being opened.
            DynamicMenuManager.getInstance(plugin.activity).setSelectedMenu(null);
        }
    }
}
