/*
 * Handles the server's answer to the HCE info request for HceActivity. Both outcomes first dismiss
 * the activity's progress dialog, so that dialog must exist before the request starts. On success
 * with response code "0", it launches the installed wallet app with the returned logon id and then
 * logs out of the bank session. In every other case it shows a toast.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;

import com.edog.ELibrary;
import com.brinevik.util.ToastUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.ad.HCEInfoResponse;

class HceInfoCallback extends BaseResponseHandler<HCEInfoResponse> {

    final HceActivity activity;
    static {
        ELibrary.getLibrary().i1("MTI0NQ==");
    }

    HceInfoCallback(HceActivity activity, Class<HCEInfoResponse> hceInfoResponseClass) {
        super(hceInfoResponseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(HCEInfoResponse obj) {
        activity.progressDialog.dismiss();
        Intent wallet = activity.getPackageManager().getLaunchIntentForPackage("com.zjrc.mwallet.android");
        // Both checks lead to the same failure toast, so a code other than "0" and a missing
        // wallet app look the same to the user.
        if (!"0".equals(obj.getRspCode()) || wallet == null) {
            ToastUtil.showShortToastRes(activity, R.string.hce_failed);
            return;
        }
        // The wallet logs in with the customer's wallet id; the bank's login ends here.
        wallet.putExtra("MHL_LOGONID", obj.getMHL_LOGONID());
        activity.startActivity(wallet);
        activity.logout();
    }

    /**
     * Unlike the ResultCodeResponseHandler callbacks, this handler receives its state code as an int.
     */
    @Override
    public void onFailure(int stateCode, String stateMsg) {
        activity.progressDialog.dismiss();
        ToastUtil.showShortToast(activity, stateMsg);
    }

}
