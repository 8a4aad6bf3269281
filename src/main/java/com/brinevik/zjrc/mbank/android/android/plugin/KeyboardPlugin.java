/*
 * Gives the page a native keyboard for password entry. A page call through dispatchJsCall opens a
 * SafeKeyboardDialog, and the dialog reports key input, hiding and showing back to this object,
 * which is its InputListener and KeyboardStateListener. Each report becomes a task posted with
 * runOnUiThread, since the tasks reach the WebView. title and url hold the values of the latest
 * call and are shared with those tasks.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.brinevik.android.reflect.Reflector;
import com.brinevik.android.view.keyboard.DialogResult;
import com.brinevik.android.view.keyboard.InputListener;
import com.brinevik.android.view.keyboard.KeyboardStateListener;
import com.brinevik.android.view.keyboard.KeyboardType;
import com.brinevik.android.view.keyboard.SafeKeyboardDialog;

import org.json.JSONException;
import org.json.JSONObject;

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
    /**
     * Title and page function name from the latest dispatchJsCall; optString leaves them "" when
     * the JSON omits them.
     */
    String title;
    String url;

    public KeyboardPlugin(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * The password picker of a page (showPwdPicker): {title, url}; each key goes to the page's
     * function url with the title, the keyboard's close to _hideKeyboard(title).
     */
    @JavascriptInterface
    public void dispatchJsCall(String json) {
        try {
            JSONObject object = new JSONObject(json);
            title = object.optString("title");
            url = object.optString("url");
            // A keyboard still showing from an earlier call is dismissed first, so a second call
            // replaces the dialog instead of stacking another one.
            if (keyboard != null && keyboard.isShowing())
                keyboard.dismiss();
            keyboard = new SafeKeyboardDialog(activity, KeyboardType.NUMBER_ABC_WHITE, false, false, false, true,
                    false, null, true);
            keyboard.setInputListener(this);
            keyboard.setStateListener(this);
            keyboard.show();
        } catch (JSONException e) {
            // Malformed JSON fails before the dismiss above, so it only prints a trace and leaves
            // any earlier keyboard as it was.
            e.printStackTrace();
        }
    }
    /**
     * 输入回调
     */
    @Override
    public void afterKeyInput(String source, int len) {
        // The work is done on the UI thread by KeyInputTask, which gets this plugin, the current
        // input and its length.
        activity.runOnUiThread(new KeyInputTask(this, source, len));
    }

    /**
     * 准备隐藏键盘
     */
    @Override
    public void onHideKeyboard(DialogResult result) {
        // Hiding is handed to HideTitledKeyboardTask on the UI thread; the DialogResult is not
        // used.
        activity.runOnUiThread(new HideTitledKeyboardTask(this));
    }

    /**
     * 显示键盘后回调
     */
    @Override
    public void onShowKeyboard() {
        // An EmptyTask built with this plugin is posted when the keyboard appears.
        activity.runOnUiThread(new EmptyTask(this));
    }

    @Override
    public Object getClass(Object obj) {
        return null;
    }
}
