/*
 * Sends the user on to a separate wallet app. initListeners builds a download link from
 * downloadUrl plus a transaction code, the wallet package name and the device IMEI, and prompts to
 * download when that package is missing. The action button checks the package again on every
 * click. If it is installed and the user is logged in, a progress dialog is shown and a post goes
 * to the HCE_URL_UNIQUE address with an empty body. If it is installed but the user is logged out,
 * LoginActivity opens; if it is not installed, the download prompt runs again.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.zjrc.mbank.android.android.entity.ad.HCEInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.AppUtil;
import com.brinevik.zjrc.mbank.android.utils.DialogUtil;

public class HceActivity extends ZJRCBaseActivity implements View.OnClickListener {
    Button actionButton;
    private ImageView backButton;
    private CheckBox checkBox;
    /**
     * Public and static, so changing it affects every instance whose initListeners runs
     * afterwards.
     */
    public static String downloadUrl = "https://wallet.bank.example/hceInner/downApkNew";

    @Override
    protected int getLayoutId() {
        return 2130903043;
    }

    @Override
    protected void initViews() {
        this.backButton = (ImageView) findViewById(2131427618);
        this.checkBox = (CheckBox) findViewById(2131427373);
        this.actionButton = (Button) findViewById(2131427374);
    }

    @Override
    protected void initData() {
        this.backButton.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.checkBox.setOnCheckedChangeListener(new HceCheckedChangeListener(this));
    }

    @Override
    protected void initListeners() {
        String URL = downloadUrl + "?txnCode=hce1002&packageName=com.zjrc.mwallet.android&imei=" + DeviceInfoUtil.getImei(getApplicationContext());
        // The link is built on every call, but the prompt that receives it through HceCallback
        // appears only when the package is missing.
        if (!AppUtil.isPackageInstalled(this.hostActivity, "com.zjrc.mwallet.android")) {
            DialogUtil.showPrompt(this.hostActivity, "\u60a8\u5c1a\u672a\u5b89\u88c5\u4e30\u6536\u94b1\u5305\u5ba2\u6237\u7aef\uff0c\u662f\u5426\u4e0b\u8f7d\uff1f", new HceCallback(this, URL));
        }
    }

    protected void logout() {
        // UserLoginInfo is cleaned as soon as postFormWithContext returns, without waiting for
        // HceResultCallback, so the local session ends whatever the logout reply is.
        RequestParams params = new RequestParams(0);
        params.put("method", "logOut");
        HttpManager.postFormWithContext(this.hostActivity, UrlConfig.getMbankUrl("LOGOUT_URL"), params.toString(), new HceResultCallback(this));
        UserLoginInfo.getInstances().clean();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131427618:
                finish();
                return;
            case 2131427374:
                UserLoginInfo userLoginInfo = UserLoginInfo.getInstances();
                //判断当前手机是否安装有钱包客户端
                if (AppUtil.isPackageInstalled(getApplicationContext(), "com.zjrc.mwallet.android")) {
                    if (userLoginInfo.isLoginStatus()) {
                        //已登陆
                        this.progressDialog = createProgressDialog(null);
                        this.progressDialog.show();
                        HttpManager.postForm(UrlConfig.getMbankUrl("HCE_URL_UNIQUE"), "", new HceInfoCallback(this, HCEInfoResponse.class));
                        return;
                    }
                    // LoginActivity shows the pagtitle extra in its message line.
                    Intent intent = new Intent(this.hostActivity, LoginActivity.class);
                    intent.putExtra("pagtitle", this.hostActivity.getResources().getString(2131165269));
                    intent.putExtra("pagurl", "fengshouqianbao");
                    startActivity(intent);
                    return;
                }
                // Reuses initListeners to show the download prompt again.
                initListeners();
                return;
            default:
                return;
        }
    }
}
