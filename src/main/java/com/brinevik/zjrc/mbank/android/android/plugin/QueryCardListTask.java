/*
 * Starts the card picker flow: it records the page function that should receive the chosen card,
 * then either queries the card list or sends the user to log in. The reply goes to
 * CardListCallback, which shows the wheel, and after a failure CardListRetryCallback reruns this
 * same task.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.Intent;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.entity.CardInfo;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

class QueryCardListTask implements Runnable {

    final NativePlugin plugin;
    final String pendingAction;

    QueryCardListTask(NativePlugin plugin, String pendingAction) {
        this.plugin = plugin;
        this.pendingAction = pendingAction;
    }

    @Override
    public void run() {
        // Set before the login check; CardListItemListener reads it only when a card is picked, so
        // a newer request overwrites the function an older one would have called.
        plugin.pendingValue = pendingAction;
        if (UserLoginInfo.getInstances().isLoginStatus()) {
            // The progress dialog stays up until CardListCallback hides it on success or on
            // failure.
            plugin.showProgressdialog(plugin.activity.getResources().getString(R.string.account_loading));
            RequestParams params = new RequestParams(1);
            // RequestParams encodes the values itself
            params.put("mobileMac", DeviceInfoUtil.getMacAddress(plugin.activity.getApplicationContext()));
            // The device MAC address is sent as mobileMac on a GET to the
            // Query_QrCode_CardList_Url address.
            HttpManager.getWithParamsNoTag(UrlConfig.getMbankUrl("Query_QrCode_CardList_Url"), params, new CardListCallback(this, CardInfo.class));
        } else {
            // Logged out: no query is sent and the login screen opens with request code 8195,
            // whose result reaches the current fragment or the activity.
            Intent intent = new Intent(plugin.activity, LoginActivity.class);
            if (plugin.activity instanceof YTFragmentActivity) {
                ((YTFragmentActivity) plugin.activity).getCurrentFragment().startActivityForResult(intent, 8195);
            } else {
                plugin.activity.startActivityForResult(intent, 8195);
            }
        }
    }
}
