package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.togglebutton.ToggleListener;
import com.brinevik.zjrc.mbank.android.utils.webview.CachePolicy;
import com.brinevik.zjrc.mbank.android.utils.webview.WebResourceCache;

/**
 * Toggle listener for SetIpActivity. onState carries the toggle's new state.
 */
class SetIpToggleListener implements ToggleListener {
	final SetIpActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIxNg==");
    }

    SetIpToggleListener(SetIpActivity activity) {
		this.activity = activity;
    }

    @Override
    public void onToggle(boolean onState) {
        // On: the pages' resources come from the cache once fetched; off: always from the network.
        WebResourceCache.getInstance(activity).setCachePolicy(onState ? CachePolicy.SMART : CachePolicy.NO);
    }
}
