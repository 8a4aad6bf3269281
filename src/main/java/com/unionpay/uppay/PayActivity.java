package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.unionpay.engine.UPPayEngine;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DeviceInfo;
import com.unionpay.uppay.view.CardInfoCallback;
import com.unionpay.uppay.view.PayLoadingView;
import com.unionpay.uppay.widget.MessageDialog;

/**
 * The payment screen, started by UPPayAssistEx with the order's tn and mode ("00" live, "01"
 * test). It ends with the extra pay_result: success, fail or cancel.
 */
public class PayActivity extends Activity {

    private AppState appState;
    private CardInfoCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dimens.screenWidth = DensityUtil.screenWidth = DeviceInfo.getScreenWidth(this);
        Dimens.contentWidth = Dimens.screenWidth - 2 * Dimens.margin;
        Intent intent = getIntent();
        boolean test = !"00".equals(intent.getStringExtra("mode"));
        UPPayEngine engine = new UPPayEngine();
        appState = new AppState(engine, engine.queryOrder(intent.getStringExtra("tn"), test));
        appState.transState.envIndex = test ? 1 : 0;
        setContentView(new PayLoadingView(this));
    }

    public Object getAppState() {
        return appState;
    }

    public void finishWithResult(String result) {
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void setCallback(CardInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageDialog.sAllowShow = true;
        MessageDialog.showPendingDialog();
    }

    @Override
    protected void onPause() {
        MessageDialog.sAllowShow = false;
        super.onPause();
    }

    /** Back on the card screen goes through its callback; elsewhere it cancels the payment. */
    @Override
    public void onBackPressed() {
        if (callback == null || !callback.onBack())
            finishWithResult("cancel");
    }
}
