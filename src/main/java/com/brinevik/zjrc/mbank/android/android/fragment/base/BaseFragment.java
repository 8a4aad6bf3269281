package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brinevik.log.Logger;
import com.brinevik.util.DeviceInfoUtil;
import com.brinevik.util.StringUtil;
import com.brinevik.zjrc.mbank.android.android.callback.Callback;
import com.brinevik.zjrc.mbank.android.android.widget.WaitDialog;
import com.brinevik.zjrc.mbank.android.consts.CryptoConfig;
import com.brinevik.zjrc.mbank.android.utils.crypto.CipherUtil;

public abstract class BaseFragment extends com.brinevik.android.fragment.BaseFragment {

    /**
     * Static, so changing it changes the page size for every subclass at once.
     */
    protected static int pageSize = 20;

    public static void showNetworkSettingsDialog(Activity activity, boolean finish) {
        // Both buttons get fresh listeners bound to this activity; finish is carried only by the
        // cancel listener.
        new AlertDialog.Builder(activity).setTitle("\u7f51\u7edc\u8bbe\u7f6e\u63d0\u793a")
                .setMessage("\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528,\u662f\u5426\u8fdb\u884c\u8bbe\u7f6e?")
                .setPositiveButton("\u8bbe\u7f6e", new NetworkSettingsPositiveListener(activity))
                .setNegativeButton("\u53d6\u6d88", new NetworkSettingsCancelListener(finish, activity)).show();
    }

    public WaitDialog createProgressDialog(String message) {
        WaitDialog dialog = new WaitDialog(activity);
        dialog.setTextContent(message);
        // Style 0 is the spinner style. Not cancelable, so the back key does not dismiss it.
        dialog.setProgressStyle(0);
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        return dialog;
    }

    protected String getString2(int resId) {
        return activity.getResources().getString(resId);
    }

    public WaitDialog createProgressDialogById(int msgId) {
        WaitDialog dialog = new WaitDialog(activity);
        dialog.setTextContent(getString2(msgId));
        dialog.setProgressStyle(0);
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        return dialog;
    }

    protected void showLongToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    protected void showLongToastRes(int msgId) {
        Toast.makeText(activity, getString2(msgId), Toast.LENGTH_LONG).show();
    }

    protected void showShortToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showShortToastRes(int msgId) {
        Toast.makeText(activity, getString2(msgId), Toast.LENGTH_SHORT).show();
    }

    //检测是否有网络
    protected boolean isNetworkAvailable() {
        // A non-null active network only means
        // some network is up, not that a server is reachable.
        return ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null;
    }

    protected boolean checkNetwork() {
        boolean available;
        // Same test as isNetworkAvailable. Also shows the settings dialog, with finish false.
        if (((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
            available = true;
        } else {
            available = false;
        }
        if (!available) {
            showNetworkSettingsDialog(activity, false);
        }
        return available;
    }

    //隐藏键盘
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Null when no view has focus; then there is no window token to hide from.
        if (activity.getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected SharedPreferences settings;
    protected TextView titleText;
    protected Button leftButton, rightButton;
    protected String deviceId;
    protected String deviceInfo;
    protected String branchNo;
    protected View contentView;
    protected Callback host;
    protected WaitDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is reused across onCreateView calls. firstCreate tells subclasses whether the
        // fields below were just initialised.
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the view to container
            // itself.
            rootView = inflater.inflate(getLayoutId(), container, false);
            firstCreate = true;
            settings = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
            branchNo = settings.getString("LOGIN_BRANCH_NO", "");
            titleText = (TextView) findView(2131428018);
            leftButton = (Button) findView(2131428019);
            rightButton = (Button) findView(2131428020);
            // CryptoConfig fields are static, so device info is computed once per process and
            // shared by all fragments.
            if (StringUtil.isEmpty(CryptoConfig.deviceInfo)) {
                CryptoConfig.deviceInfo = DeviceInfoUtil.getDeviceInfo(activity);
                Logger.debug("BaseActivity", "\u8fdb\u884c\u9884\u52a0\u8f7d\u8bbe\u5907\u4fe1\u606f");
            }
            deviceInfo = CryptoConfig.deviceInfo;
            Logger.debug("BaseActivity", deviceInfo);
            // deviceId is derived from deviceInfo, so it must be filled after it.
            if (StringUtil.isEmpty(CryptoConfig.deviceId)) {
                CryptoConfig.deviceId = CipherUtil.encrypt(deviceInfo);
                Logger.debug("BaseActivity", "\u8fdb\u884c\u9884\u52a0\u8f7d\u8bbe\u5907\u53f7");
            }
            deviceId = CryptoConfig.deviceId;
            // Throws ClassCastException if the activity does not implement Callback.
            host = (Callback) activity;
        } else {
            firstCreate = false;
            // Back to a page whose view was kept: it leaves the frame it was shown in before.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }


}
