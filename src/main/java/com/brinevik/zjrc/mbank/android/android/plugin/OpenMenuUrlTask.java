/*
 * Leaves the current web page and opens the given URL as a dynamic menu entry.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

class OpenMenuUrlTask implements Runnable {

    final NativePlugin plugin;
    final String url;

    OpenMenuUrlTask(NativePlugin plugin, String url) {
        this.plugin = plugin;
        this.url = url;
    }

    @Override
    public void run() {
        // goBack runs first and in every host, even when the menu cannot be opened below.
        plugin.goBack();
        DynamicMenuVo vo = new DynamicMenuVo();
        // The menu entry carries only the native flag "2" and the URL; its other fields keep their
        // defaults.
        vo.setIsNative("2");
        vo.setMenuUrl(url);
        if(plugin.activity instanceof YTFragmentActivity){
            YTFragmentActivity activity = ((YTFragmentActivity)plugin.activity);
            // The current fragment must be a BaseFragment, or the cast throws ClassCastException.
            new DynamicMenuPresenter(activity, (BaseFragment) activity.getCurrentFragment()).openMenu(vo);
        }
    }
}
