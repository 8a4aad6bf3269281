/*
 * Confirm button of the clear-cache dialog in SetIpActivity. It calls hasCache once and shows a
 * short toast with one of two string resources, chosen by the boolean that call returns.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;
import com.brinevik.util.ToastUtil;
import com.brinevik.zjrc.mbank.android.R;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
	final SetIpActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIxOA==");
    }

    ClearCacheConfirmListener(SetIpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // hasCache empties the cache; it tells whether there was anything in it.
        ToastUtil.showShortToastRes(activity, activity.hasCache() ? R.string.set_cache_cleared : R.string.set_cache_empty);
    }
}
