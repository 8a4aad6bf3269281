package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.brinevik.android.reflect.Reflector;
import com.brinevik.android.view.keyboard.DialogResult;
import com.brinevik.android.view.keyboard.InputListener;
import com.brinevik.android.view.keyboard.KeyboardStateListener;
import com.brinevik.android.view.keyboard.SafeKeyboardDialog;

/**
 * 描述:${软键盘插件}
 */
public class KeyboardPlugin extends Reflector implements InputListener, KeyboardStateListener {

    static {
        ELibrary.getLibrary().i1("MTUzNQ==");
    }

    private Activity activity;
    WebView webView;
    SafeKeyboardDialog keyboard;
    String title;
    String url;

    public KeyboardPlugin(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void dispatchJsCall(String json) {

    }
    /**
     * 输入回调
     */
    @Override
    public void afterKeyInput(String source, int len) {

    }

    /**
     * 准备隐藏键盘
     */
    @Override
    public void onHideKeyboard(DialogResult result) {

    }

    /**
     * 显示键盘后回调
     */
    @Override
    public void onShowKeyboard() {

    }

    @Override
    public Object getClass(Object obj) {
        return null;
    }
}
