/*
 * Connects JavaScript in a WebView to native Android features, such as dialogs, custom keyboards,
 * title-bar updates, navigation, encryption, UKey signing and stored settings. Each
 * @JavascriptInterface method takes a string from the page, usually JSON, and parses it on the
 * calling bridge thread. It then hands the UI work to a small task object, posted with
 * runOnUiThread or the Handler, and passes this plugin to every task. Keyboard requests store the
 * target field id, callback name and update flag in fields, so only the latest request is tracked.
 * UKey work picks a device path from the cpType of the stored device info. Results go back to the
 * page through callback names given in the JSON, or through EventBus events keyed by the WebView's
 * hashCode.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brinevik.android.reflect.Reflector;
import com.brinevik.android.view.keyboard.DialogResult;
import com.brinevik.android.view.keyboard.InputListener;
import com.brinevik.android.view.keyboard.KeyboardStateListener;
import com.brinevik.android.view.keyboard.KeyboardType;
import com.brinevik.android.view.keyboard.SafeKeyboardDialog;
import com.brinevik.common.zxing.ShowBarcodeActivity;
import com.brinevik.http.HttpManager;
import com.brinevik.http.ResponseHandler;
import com.brinevik.http.ServerConfig;
import com.brinevik.log.Logger;
import com.brinevik.mbank.util.security.CryptoUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.activity.MainActivity;
import com.brinevik.zjrc.mbank.android.android.activity.lock.LockSettingActivity;
import com.brinevik.zjrc.mbank.android.android.contacts.ContactsActivity;
import com.brinevik.zjrc.mbank.android.android.entity.CustomNoVo;
import com.brinevik.zjrc.mbank.android.android.entity.IUKeyBean;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.plugin.result.PluginResult;
import com.brinevik.zjrc.mbank.android.android.fragment.base.QrGalleryActivity;
import com.brinevik.zjrc.mbank.android.android.yao.shake.ShakeFragment;
import com.brinevik.zjrc.mbank.android.android.view.PluginToolbar;
import com.brinevik.zjrc.mbank.android.android.view.PopupHelper;
import com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog.WebOperatorVo;
import com.brinevik.zjrc.mbank.android.android.widget.WaitDialog;
import com.brinevik.zjrc.mbank.android.android.widget.date.YearMonthPicker;
import com.brinevik.zjrc.mbank.android.android.widget.shapeloading.LoadingView;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.DialogUtil;
import com.brinevik.zjrc.mbank.android.utils.ftkey.FtKeyManager;
import com.brinevik.zjrc.mbank.android.utils.iukey.DeviceInfo;
import com.brinevik.zjrc.mbank.android.utils.iukey.IUKeyManager;
import com.brinevik.zjrc.mbank.android.utils.ukey.KeySignTask;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets itself as the input listener and the state listener on every SafeKeyboardDialog it creates,
 * so key input and show or hide events for all keyboards come back to afterKeyInput,
 * onShowKeyboard and onHideKeyboard.
 */
public class NativePlugin extends Reflector
        implements InputListener, KeyboardStateListener {

    /**
     * Static, so every plugin instance in the process shares this one map.
     */
    public static Map<String, String> valueCache = new HashMap<String, String>();
    private static char separator = (char) 29;
    /**
     * Builds a card payload of three parts joined by the separator character; createBusinessCard
     * and createErCode fill the "type" and "cardId" placeholders with String.replace.
     */
    private static String cardTemplate = "MOBILE" + separator + "type" + separator + "cardId";
    /**
     * Configured once in the constructor so that code alone can close it: neither the back key nor
     * an outside touch cancels it.
     */
    WaitDialog progressDialog;
    Activity activity;
    WebView webView;
    LoadingView loadingView;
    /**
     * Stays null until setTopBarSetListener is called; while it is null, updataTitleInfo schedules
     * no title-bar work.
     */
    JsCallback topBarListener;
    public String pendingValue;
    PluginToolbar contextView;
    /**
     * The one keyboard dialog this plugin tracks; each show...BoardFun call replaces it, so only
     * the newest keyboard's events match the field values below.
     */
    SafeKeyboardDialog keyboard;
    AlertDialog.Builder dialogBuilder, alertBuilder;
    /**
     * Set from the JSON of the latest keyboard request, so these values outlive the show call; a
     * new keyboard request overwrites them even before its keyboard is shown.
     */
    String fieldId, callbackName;
    String mCallback;
    /**
     * Created lazily by showContextPadFun; null means no pad exists yet, and hideContentPad and
     * hasKeybordShow both rely on that.
     */
    View contentPad;
    private final int initialFlag = 0;
    /**
     * new Handler() binds to the Looper of the thread that builds the plugin, so tasks posted
     * through it (showdatepick, encryptMsg, useCall) run on that thread, not on the JS bridge
     * thread.
     */
    private Handler handler = new Handler();
    YearMonthPicker datePicker;
    PopupHelper popupHelper = null;
    String updateFlag;
    /**
     * Starts false, and dispatchMessage reads it to choose between adding the overlay view and
     * showing it again.
     */
    boolean contextLoaded = false;

    public NativePlugin(Activity activity, WebView webView,
                        LoadingView loadingView) {
        Logger.logDebug("NativePlugin", "NativePlugin INIT");
        this.activity = activity;
        this.webView = webView;
        this.loadingView = loadingView;
        // 初始化进度条加载对话框
        progressDialog = new WaitDialog(activity);
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setOutsideCancel(false);
    }


    /**
     * Overrides the Reflector hook and returns null for every argument.
     */
    @Override
    public Object getClass(Object obj) {
        return null;
    }

    /**
     * 发起服务端HTTP请求
     *
     * @param json
     * @param callback
     */
    final void requestServerHttp(String json, final String callback) {
        // Expects a JSON object with "url", "params", "success" and "failure". Missing keys become
        // empty strings through optString. Invalid JSON is logged, and the method returns without
        // any callback to the page.
        Logger.logDebug("NativePlugin", "服务端HTTP请求-->" + json);
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            Log.e("NativePlugin", "非法的json格式：" + json, e);
            return;
        }
        String path = jsonObj.optString("url");
        String params = jsonObj.optString("params");
        final String successCallbackStr = jsonObj.optString("success");
        final String failureCallbackStr = jsonObj.optString("failure");
        // A fresh random key for each request; the same sid goes to the response handler and to
        // the post call, which ties them to this one request.
        final String sid = CryptoUtil.generateRandomKey();
        // "url" is a path relative to the server, turned into a full address by ServerConfig.
        String url = ServerConfig.buildServerPath(path);
        ResponseHandler requestCallback = new PluginRequestCallback(this, sid,
                callback);
        requestCallback.successScript = successCallbackStr;
        requestCallback.failureScript = failureCallbackStr;
        // Posts "params" as the body with an application/json content type; the response handler
        // runs the page's success or failure script.
        HttpManager.postMultipart(url, params, "application/json",
                requestCallback, sid);
    }

    /**
     * 返回上一页，非主页面时关闭当前页面
     */
    @JavascriptInterface
    public void goBack() {
        // Inside MainActivity the back step is delegated to its own page stack; any other host
        // activity is closed.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).goBack();
        } else {
            activity.finish();
        }
    }

    /**
     * 初始化页面标题栏（仅记录日志）
     */
    @JavascriptInterface
    public void initPageTitle(final String value) {
        Logger.logDebug("NativePlugin", "initPageTitle初始化页标题栏[" + value + "]");
    }

    /**
     * 显示操作选项弹出窗口
     *
     * @param data
     */
    @JavascriptInterface
    public void showPopupWindow(final String data) {
        Logger.logDebug("NativePlugin", "showPopupWindow ----->");
        if (webView == null) {
            Logger.logDebug("NativePlugin", "null");
        } else {
            Logger.logDebug("NativePlugin", "not null");
        }
        // Needs a JSON array of objects that each have "name" and "func". If any element lacks
        // one, getString throws and the whole list is dropped, so no dialog appears.
        try {
            List<WebOperatorVo> fun_list = new ArrayList<WebOperatorVo>();
            JSONArray jsarray = new JSONArray(data);
            for (int i = 0; i < jsarray.length(); i++) {
                JSONObject jsson = jsarray.getJSONObject(i);
                String name = jsson.getString("name");
                String func = jsson.getString("func");
                Logger.logDebug("NativePlugin", "name--->" + name);
                Logger.logDebug("NativePlugin", "func--->" + func);
                WebOperatorVo vo = new WebOperatorVo(name, func);
                fun_list.add(vo);
            }
            // Parsing runs on the bridge thread, and only the finished list moves to the UI thread
            // for display.
            activity.runOnUiThread(new ShowOperatorDialogTask(this, fun_list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 触屏菜单
     */
    @JavascriptInterface
    public void showContextPadFun(final String json) {
        // The toolbar and its content view are built on the first call and reused afterwards;
        // later calls only dispatch the command.
        if (contentPad == null) {
            contextView = new PluginToolbar(activity, this, webView);
            contentPad = contextView.getContentView();
        }
        dispatchMessage(json);
    }

    /**
     * 提示信息
     */
    @JavascriptInterface
    public void alertinfo(final String jsonStr) {
        Logger.logDebug("NativePlugin", "alertinfo确定弹出框--->" + jsonStr);
        try {
            final JSONObject json = new JSONObject(jsonStr);
            // The builder is kept across calls, so settings from an earlier alert stay unless this
            // call overwrites them.
            if (alertBuilder == null) {
                alertBuilder = new AlertDialog.Builder(activity);
            }
            // "title", "msg", "two_btn" and "ok_text" are required, and "cancel_text" too when
            // two_btn is true. A missing key throws JSONException, which is logged, and no dialog
            // is shown.
            alertBuilder.setTitle(json.getString("title"));
            alertBuilder.setMessage(json.getString("msg"));
            boolean isshow = json.getBoolean("two_btn");
            if (isshow) {
                alertBuilder.setPositiveButton(json.getString("ok_text"), new JsonDialogCancelListener(this, json)).setNegativeButton(json.getString("cancel_text"),
                        new JsonDialogClickListener(this, json));
            } else {
                // In the single-button case the negative button is set to null, so a cancel button
                // from an earlier two-button alert on the shared builder does not show.
                alertBuilder.setPositiveButton(json.getString("ok_text"), new JsonDialogOkListener(this, json))// 确定
                        .setNegativeButton(null, null);
            }
            alertBuilder.create();
            alertBuilder.setCancelable(false);
            // The dialog is shown from the UI thread because this method runs on the bridge
            // thread.
            activity.runOnUiThread(new ShowDialogTask(this));
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.logDebug("NativePlugin", "alertinfo确定弹出框 参数异常");
        }
    }

    /**
     * shake yaoyiyao function
     */
    @JavascriptInterface
    public void ToYaoYiYao() {
        // Works only inside MainActivity. The current page is popped with goBack before a new
        // ShakeFragment is switched in.
        if (!(activity instanceof MainActivity)) {
            return;
        }
        ((MainActivity) activity).goBack();
        ShakeFragment frag = new ShakeFragment();
        ((MainActivity) activity).switchFragment(frag, true);
    }

    /**
     * 根据页面加载状态在UI线程中显示触屏菜单
     *
     * @param cmd
     */
    @JavascriptInterface
    private void dispatchMessage(final String cmd) {
        Log.i("iscontextLoad", "" + contextLoaded);
        // Both tasks get the raw command string; the flag only decides whether the overlay is
        // added first or shown again.
        if (contextLoaded) {
            activity.runOnUiThread(new ShowOverlayTask(this, cmd));
        } else {
            activity.runOnUiThread(new AddOverlayViewTask(this, cmd));
        }
    }

    /**
     * 获取用户登录信息json Str字符串
     *
     * @param value
     */
    @JavascriptInterface
    public void getSessionInfo(final String value) {
        // The value from the page is passed on unchanged to the UI-thread task.
        activity.runOnUiThread(new LoadUserInfoTask(this, value));
    }

    /**
     * 显示等待层
     */
    @JavascriptInterface
    public synchronized void showWaitPanel() {
        // The no-argument overload uses ShowNativeViewRunnable, while the String overload uses
        // ShowProgressTask and only logs msg, so the two overloads show different wait views.
        Logger.logDebug("NativePlugin", "showWaitPanel开启等待层");
        activity.runOnUiThread(new ShowNativeViewRunnable(this));
    }

    /**
     * 重载showWaitPanel()方法，显示等待层
     *
     * @param msg
     */
    @JavascriptInterface
    public void showWaitPanel(final String msg) {
        Logger.logDebug("NativePlugin", "showWaitPanel开启等待层msg--->" + msg);
        activity.runOnUiThread(new ShowProgressTask(this));
    }

    /**
     * 隐藏等待层
     */
    @JavascriptInterface
    public synchronized void hideWaitPanel() {
        Logger.logDebug("NativePlugin", "hideWaitPanel等待层关闭----->");
        // The String overload of hideWaitPanel uses a different task, matching the split between
        // the two showWaitPanel overloads.
        activity.runOnUiThread(new HideLoadingTask(this));
    }

    /**
     * 重载hideWaitPanel()方法，超时隐藏等待层
     *
     * @param msg
     */
    @JavascriptInterface
    public void hideWaitPanel(final String msg) {
        Logger.logDebug("NativePlugin", "hideWaitPanel等待层超时关闭----->" + msg);
        activity.runOnUiThread(new HideProgressBarTask(this));

    }

    /**
     * 显示进度条对话框
     *
     * @param value
     */
    @JavascriptInterface
    public void showProgressdialog(final String value) {
        activity.runOnUiThread(new ShowProgressDialogTask(this, value));
    }

    /**
     * 隐藏进度条对话框
     */
    @JavascriptInterface
    public void hideProgressdialog() {
        activity.runOnUiThread(new DismissProgressTask(this));
    }

    /**
     * 显示日期选择
     *
     * @param value
     */
    @JavascriptInterface
    public void showdatepick(final String value) {
        // Posted through the Handler, not runOnUiThread, so it runs on the Looper of the thread
        // that built the plugin.
        handler.post(new ShowDatePickTask(this, value));
    }

    /**
     * 查询现有地址本
     */
    @JavascriptInterface
    public void showAddressBook(final String value) {
        Intent addressBookIntent = new Intent(activity, ContactsActivity.class);
        Bundle bundle = new Bundle();
        // The WebView's hashCode and the callback name travel as extras; the same hashCode is also
        // what PluginResult events carry to identify this WebView.
        bundle.putInt("hashcode", webView.hashCode());
        bundle.putString("callback", value);
        addressBookIntent
                .putExtras(bundle);
        activity.startActivity(addressBookIntent);
        // 跳转到地址簿页面

    }

    /**
     * 调用Android手机号
     */
    @JavascriptInterface
    public void callPhoneNum(final String phonenum) {
        activity.runOnUiThread(new CallConfirmTask(this, phonenum));
    }

    /**
     * 显示明文数字键盘
     *
     * @param value
     */
    @JavascriptInterface
    public void showNumBoardFun(final String value) {
        Logger.logDebug("NativePlugin", "showNumberKeyBoard----->" + value);
        // Keys: "text" (default empty) and "leng", the cursor position (default 0). "max" defaults
        // to 0, which means no limit. "id", "callback" and "update" are required. If "update" is
        // missing, fieldId and callbackName have already been replaced, yet no keyboard is shown.
        // Example: {"text":"12","leng":2,"max":6,...} opens a number keyboard showing "12", cursor
        // at 2, limit 6.
        try {
            JSONObject json = new JSONObject(value);
            final String text = json.optString("text");
            int v_cursorPos = json.optInt("leng");
            // 键盘最多只能输入最大值，当max为0的时候不做限制
            int max = json.optInt("max");
            fieldId = (String) json.get("id");
            callbackName = (String) json.get("callback");
            updateFlag = json.getString("update");
            // A visible keyboard is closed before the field is replaced, so two plugin keyboards
            // are never on screen at once.
            if (keyboard != null && keyboard.isShowing())
                keyboard.dismiss();
            keyboard = new SafeKeyboardDialog(activity,
                    KeyboardType.NUMBER_WHIET, false, false, false, false, true,
                    null, true);
            // Both listeners point back here, so input and hide events reach afterKeyInput and
            // onHideKeyboard.
            keyboard.setInputListener(this);
            keyboard.setStateListener(this);
            if (max != 0) {
                keyboard.setInputLimit(max);
            }
            keyboard.insertText(text, v_cursorPos);
            keyboard.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示账号键盘
     *
     * @param value
     */
    @JavascriptInterface
    public void showAccountBoardFun(final String value) {
        Logger.logDebug("NativePlugin", "showNumberKeyBoard----->" + value);
        // Same flow as showNumBoardFun with the account layout: optional text, leng and max,
        // required id, callback and update.
        try {
            JSONObject json = new JSONObject(value);
            final String text = json.optString("text");
            int v_cursorPos = json.optInt("leng");
            // 键盘最多只能输入最大值，当max为0的时候不做限制
            int max = json.optInt("max");
            fieldId = (String) json.get("id");
            callbackName = (String) json.get("callback");
            updateFlag = json.getString("update");
            if (keyboard != null && keyboard.isShowing())
                keyboard.dismiss();
            keyboard = new SafeKeyboardDialog(activity,
                    KeyboardType.ACCOUNT_WHITE, false, false, false, false,
                    true, null, true);
            keyboard.setInputListener(this);
            keyboard.setStateListener(this);
            if (max != 0) {
                keyboard.setInputLimit(max);
            }
            keyboard.insertText(text, v_cursorPos);
            keyboard.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示数字键盘
     *
     * @param value
     */
    @JavascriptInterface
    public void showNumBoardFunot(final String value) {
        Logger.logDebug("NativePlugin", "showNumberKeyBoard----->" + value);
        try {
            // Unlike the other keyboard methods, "max" is not read here, so no input limit is set.
            // The existing keyboard is dismissed whether or not it is showing.
            JSONObject json = new JSONObject(value);
            final String text = json.optString("text");
            int v_cursorPos = json.optInt("leng");
            fieldId = (String) json.get("id");
            callbackName = (String) json.get("callback");
            updateFlag = json.getString("update");
            if (keyboard != null)
                keyboard.dismiss();
            keyboard = new SafeKeyboardDialog(activity, KeyboardType.MONEY,
                    true, null);
            keyboard.setInputListener(this);
            keyboard.setStateListener(this);
            keyboard.insertText(text, v_cursorPos);
            keyboard.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示全键盘(字母和数字)
     *
     * @param value
     */
    @JavascriptInterface
    public void showPwdBoardFun(final String value) {
        Logger.logDebug("NativePlugin", "showPwdKeyBoard------>" + value);
        try {
            // "max" is read with getInt, so it is required here, while the other keyboards treat
            // it as optional; the broad catch also covers runtime failures.
            JSONObject json = new JSONObject(value);
            final String text = json.optString("text");
            int v_cursorPos = json.optInt("leng");
            // 键盘最多只能输入最大值，当max为0的时候不做限制
            int max = json.getInt("max");
            // The dismissal happens before id, callback and update are read, so a request missing
            // those keys still closes the current keyboard.
            if (keyboard != null && keyboard.isShowing())
                keyboard.dismiss();
            fieldId = (String) json.get("id");
            callbackName = (String) json.get("callback");
            updateFlag = json.getString("update");
            keyboard = new SafeKeyboardDialog(activity,
                    KeyboardType.NUMBER_ABC_WHITE, false, false, false, true,
                    false, null, true);
            if (max != 0) {
                keyboard.setInputLimit(max);
            }
            // Text is inserted before the listeners are attached, so the pre-filled text is in
            // place before any listener can be called.
            keyboard.insertText(text, v_cursorPos);
            keyboard.setInputListener(this);
            keyboard.setStateListener(this);
            keyboard.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 唤起安全键盘
     *
     * @param jsonStr
     */
    @JavascriptInterface
    public void showPwdPicker(final String jsonStr) {
        Logger.logDebug("NativePlugin", "showPwdPicker显示安全键盘");
        // Shows nothing here; it posts a PluginResult with this WebView's hashCode, true and the
        // raw JSON on the default EventBus, and a subscriber there does the work.
        EventBus.getDefault().post(
                new PluginResult(webView.hashCode(), true, jsonStr));
    }

    /**
     * 显示金额键盘
     *
     * @param value
     */
    @JavascriptInterface
    public void showMoneyBoardFun(String value) {
        Logger.logDebug("NativePlugin", "showMoneyKeyBoard------>" + value);
        try {
            JSONObject json = new JSONObject(value);
            String text = json.optString("text");
            int v_cursorPos = json.optInt("leng");
            // Trims the decimals of the pre-filled amount: "12.00", "12.0" and "12." become "12".
            // Otherwise one trailing zero is dropped, so "12.50" becomes "12.5". "12.34" stays as
            // it is.
            if (!TextUtils.isEmpty(text) && text.contains(".")) {
                int index = text.indexOf(".");
                if (text.endsWith(".00") || text.endsWith(".")
                        || text.endsWith(".0")) {
                    text = text.substring(0, index);
                } else if (text.endsWith("0")) {
                    text = text.substring(0, text.length() - 1);
                }
                // Whenever the text has a dot, the cursor moves to the end of the trimmed text and
                // "leng" is ignored; for example, "12.50" gives "12.5" with cursor 4.
                v_cursorPos = text.length();
            }
            // A lone "0" with cursor 1 is cleared to empty text with cursor 0; for example, "0.00"
            // trims to "0" and is then cleared, so input starts fresh.
            if (v_cursorPos == 1) {
                if (!TextUtils.isEmpty(text) && text.equals("0")) {
                    text = "";
                    v_cursorPos = 0;
                }
            }
            final String text1 = text;
            final int v_cursorPos1 = v_cursorPos;
            // "right" picks the starting keyboard page and defaults to 0; "max" of 0 again means
            // no limit.
            int to = json.optInt("right");
            // 键盘最多只能输入最大值，当max为0的时候不做限制
            int max = json.optInt("max");
            if (keyboard != null && keyboard.isShowing())
                keyboard.dismiss();
            fieldId = (String) json.get("id");
            callbackName = (String) json.get("callback");
            updateFlag = json.getString("update");

            keyboard = new SafeKeyboardDialog(activity,
                    KeyboardType.MONEY_WHIET, false, false, false, false, true,
                    null, true);
            keyboard.setInputListener(this);
            keyboard.setStateListener(this);
            if (max != 0) {
                keyboard.setInputLimit(max);
            }
            keyboard.setKeyboardPage(to);
            keyboard.insertText(text1, v_cursorPos1);
            keyboard.show();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示日期键盘（仅记录日志）
     *
     * @param value
     */
    @JavascriptInterface
    public void showDatePicker(final String value) {
        Logger.logDebug("NativePlugin", "showDatePicker显示日期键盘");
    }

    /**
     * 显示金额键盘（仅记录日志）
     *
     * @param value
     */
    @JavascriptInterface
    public void showMoneyPicker(final String value) {
        Logger.logDebug("NativePlugin", "showMoneyPicker显示金额键盘");
    }

    /**
     * 显示卡信息选择
     *
     * @param operator
     */
    @JavascriptInterface
    public void showCardInfoSelect(final String operator) {
        activity.runOnUiThread(new QueryCardListTask(this, operator));
    }

    /**
     * 初始化头部信息
     *
     * @param data
     */
    @JavascriptInterface
    public void updataTitleInfo(String data) {
        Logger.logDebug("NativePlugin", "updateTitleInfo初始化头部信息----->" + data);
        try {
            JSONObject js = new JSONObject(data);
            // A missing "title" falls back to a fixed default string; a missing button object
            // gives null, and that button is then skipped.
            String title = js.optString("title", "无标题");
            JSONObject leftbtn = js.optJSONObject("leftButton");
            JSONObject rightbtn = js.optJSONObject("rightButton");
            // the icon of this page's title bar: the first view above the page's WebView that holds one
            View page = webView;
            while (page.findViewById(R.id.multi_operator_icon) == null && page.getParent() instanceof View) {
                page = (View) page.getParent();
            }
            ImageView icon = (ImageView) page.findViewById(R.id.multi_operator_icon);
            // Parsing and the icon lookup run even without a listener, but no title-bar task is
            // scheduled.
            if (topBarListener != null) {
                activity.runOnUiThread(new PluginMessageTask(this, title));

                if (leftbtn != null) {
                    // "exist" defaults to false, so a button object without it asks for the button
                    // to be hidden or absent.
                    boolean exist = leftbtn.optBoolean("exist", false);
                    String name = leftbtn.optString("name");
                    String func = leftbtn.optString("func");
                    activity.runOnUiThread(new UpdateTitleBarTask(this, exist, name, icon, func));
                }
                if (rightbtn != null) {
                    boolean exist = rightbtn.optBoolean("exist", false);
                    String name = rightbtn.optString("name");
                    String func = rightbtn.optString("func");
                    activity.runOnUiThread(new ShowRightButtonTask(this, exist, name, func));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Other runtime exceptions are logged here instead of being thrown back into the JS
            // bridge.
            Logger.logError("NativePlugin", e.getMessage(), e);
        }
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    public void gotoHomePage() {
        Logger.logDebug("NativePlugin", "gotoHomePage跳转首页");
        // gotoHomePage, closeToHome and gotoFirstPage all log the same text but post different
        // tasks; closeToHome ignores its fromPage argument.
        activity.runOnUiThread(new MainPageRefreshTask(this));
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    public void closeToHome(String fromPage) {
        Logger.logDebug("NativePlugin", "gotoHomePage跳转首页");
        activity.runOnUiThread(new ShowMainActivityRunnable(this));
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    public void gotoFirstPage() {
        Logger.logDebug("NativePlugin", "gotoHomePage跳转首页");
        activity.runOnUiThread(new ShowMainActivityTypeRunnable(this));
    }

    /**
     * 跳转到菜单页
     */
    @JavascriptInterface
    public void gotoMenuPage() {
        Logger.logDebug("NativePlugin", "gotoMenuPage--->");
        // Everything is done by FinishWithResultTask on the UI thread.
        activity.runOnUiThread(new FinishWithResultTask(this));

    }

    @JavascriptInterface
    public void gotoQRPage() {
        activity.runOnUiThread(new ShowDynamicMenuTask(this));

    }

    @JavascriptInterface
    public void generateQRCode(String msg) {
        ((MainActivity) activity).switchFragment(new QrGalleryActivity(), false);
    }

    @JavascriptInterface
    public void goQRHome() {
        ((MainActivity) activity).switchFragment(new QrGalleryActivity(), false);
    }

    /**
     * 显示登录页
     *
     * @param value
     */
    @JavascriptInterface
    public void loginForBank(final String value) {
        // The raw JSON value is passed unchanged to the UI-thread task.
        activity.runOnUiThread(new JsonUrlJumpTask(this, value));
    }

    /**
     * 判断是否登陆
     *
     * @param loginInfo 是否登陆的JSon数据
     */
    @JavascriptInterface
    public void loginForCommon(String loginInfo) {
        // Null or empty input is ignored with no callback.
        if (TextUtils.isEmpty(loginInfo)) {
            return;
        }
        String callback = null;
        try {
            JSONObject json = new JSONObject(loginInfo);
            // If the JSON is invalid or has no "callback", callback stays null and the login check
            // still runs with a null callback name.
            callback = json.getString("callback");
        } catch (Exception e) {
            Logger.logError("NativePlugin", e.getMessage(), e);
        }
        // When logged in, an empty form post to the login-status URL is answered through
        // CustomNoCallback, which parses into CustomNoVo and is given the page's callback. When
        // logged out, the error callback is run at once on the UI thread.
        if (UserLoginInfo.getInstances().isLoginStatus()) {// 用户已经登陆
            String respUrl = UrlConfig.getMbankUrl("CHECK_LOGIN_STATUES_URL");
            CustomNoCallback respHandler = new CustomNoCallback(this, CustomNoVo.class, callback);
            HttpManager.postFormWithContext(activity, respUrl, "", respHandler);
        } else {//用户未登陆
            NativePlugin.this.activity.runOnUiThread(new JsErrorCallTask(this, callback));
        }
    }

    /**
     * 尝试请求UKEY
     *
     * @param baseBean
     */
    @JavascriptInterface
    public void getIUKeyEncoptyData(final String baseBean) {
        String param = "";
        String pin = "";
        String callback = "";
        int index = 0;
        // Keys are read in order, so a failure keeps what was parsed up to the failing key, and
        // the rest keep their defaults ("" and type 0).
        try {
            JSONObject json = new JSONObject(baseBean);
            param = json.getString("param");
            pin = json.getString("pin");
            callback = json.getString("callback");
            index = json.getInt("type");
        } catch (JSONException e) {
            Logger.logError("NativePlugin", e.getMessage(), e);
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Stops only when a Bluetooth adapter exists and is off; on a device with no adapter the
        // flow goes on.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            DialogUtil.showMessage(activity, R.string.bluetooth_closed);
            return;
        }
        IUKeyBean iuKeyBean = new IUKeyBean(param, pin, index, callback);
        // An empty "param" or "pin" (including a parse failure before they were read) ends the
        // call with only a log entry.
        if (null == iuKeyBean || TextUtils.isEmpty(iuKeyBean.getParam())
                || TextUtils.isEmpty(iuKeyBean.getPin())) {
            Logger.logErrorMessage("NativePlugin", "IUKey数据为空，解析出错");
            return;
        }
        DeviceInfo infoInfo = UserLoginInfo.getInstances().getDeviceInfo();
        // Needs stored device info with a non-empty serial number; otherwise the disconnect
        // message is shown.
        if (infoInfo != null && !TextUtils.isEmpty(infoInfo.getSN())) {
            // The secure flag is set before the branch, so it is set even when cpType matches none
            // of the cases below.
            AppConfig.isSecure = true;
            int cpType = infoInfo.getCpType();
            // cpType 1 connects through IUKeyManager, and 2 reads the serial number through
            // FtKeyManager, both with the wait dialog shown first. cpType 3 signs directly with
            // KeySignTask using the serial number, param, pin and type. Any other value does
            // nothing more.
            if (cpType == 1) {
                // showProgressdialog only posts to the UI thread, so the dialog may appear after
                // the connect call has started.
                showProgressdialog("");
                IUKeyManager.getInstance(activity.getApplicationContext()).connect(UserLoginInfo.getInstances().getDeviceInfo(),
                        new IUKeyCallback(this, iuKeyBean));
            } else if (cpType == 2) {
                showProgressdialog("");
                FtKeyManager.getInstance(activity).getSerialNumber(new IUKeyFtCallback(this, infoInfo, iuKeyBean));
            } else if (cpType == 3) {
                KeySignTask keySignTask = new KeySignTask(activity, infoInfo.getSN(), param, pin, index);
                keySignTask.setCallback(new IUKeyEvalCallback(this, iuKeyBean));
                keySignTask.execute();
            }
        } else {
            DialogUtil.showMessage(activity, R.string.disconnect);
        }
    }

    /**
     * 修改UKey密码
     *
     * @param iuKeyBean
     */
    void verifyPinWithIUKey(IUKeyBean iuKeyBean) {
        // Reads the device info again at call time; only cpType 1 and 2 are handled, so type 3 and
        // other values do nothing. The pin is passed before param.
        DeviceInfo infoInfo = UserLoginInfo.getInstances().getDeviceInfo();
        if (infoInfo != null && infoInfo.getCpType() == 1) {
            IUKeyManager.getInstance(activity.getApplicationContext()).changePassword(iuKeyBean.getPin(),
                    iuKeyBean.getParam(), new IUKeyVerifyCallback(this, iuKeyBean));
        } else if (infoInfo != null && infoInfo.getCpType() == 2) {
            FtKeyManager.getInstance(activity.getApplicationContext()).changePin(iuKeyBean.getPin(),
                    iuKeyBean.getParam(), new UKeyResultCallback(this, iuKeyBean));
        }
    }

    /**
     * 使用UKey签名
     *
     * @param iuKeyBean
     */
    final void signWithIUKey(IUKeyBean iuKeyBean) {
        // Argument order here is param then pin, the reverse of verifyPinWithIUKey. cpType 3 is
        // not handled here, because that type signs through KeySignTask in getIUKeyEncoptyData.
        DeviceInfo infoInfo = UserLoginInfo.getInstances().getDeviceInfo();
        if (infoInfo != null && infoInfo.getCpType() == 1) {
            IUKeyManager.getInstance(activity.getApplicationContext()).sign(iuKeyBean.getParam(), iuKeyBean.getPin(),
                    new UKeySafeCallback(this, iuKeyBean));
        } else if (infoInfo != null && infoInfo.getCpType() == 2) {
            FtKeyManager.getInstance(activity.getApplicationContext()).sign(iuKeyBean.getParam(), iuKeyBean.getPin(),
                    new UKeyStatusCallback(this, iuKeyBean), null);
        }
    }

    @Override
    public void onShowKeyboard() {
        activity.runOnUiThread(new NoOpTask(this));
    }

    @Override
    public void onHideKeyboard(DialogResult result) {
        // The DialogResult is not passed on; the task gets only this plugin, so it works from the
        // fields stored when the keyboard was shown.
        activity.runOnUiThread(new InvokeJsCallbackTask(this));
    }

    /**
     * 跳转到内置的菜单页面
     *
     * @param url 需要跳转到Android内置的菜单的html地址
     */
    @JavascriptInterface
    public void gotoNativeMenu(String url) {
        // The URL is handed unchanged to the UI-thread task.
        activity.runOnUiThread(new OpenMenuUrlTask(this, url));
    }

    /**
     * 加密
     *
     * @param json
     */
    @JavascriptInterface
    public void encryptData(String json) {
        String result = null;
        try {
            JSONObject object = new JSONObject(json);
            // Encrypts the whole input JSON string, including its "callback" key, not one field of
            // it. Invalid JSON or a missing "callback" throws, is printed, and no callback
            // happens.
            result = CryptoUtil.encrypt(activity.getApplication(), json);
            String func = object.getString("callback");
            if (activity != null) {
                activity.runOnUiThread(new CallJsWithArgTask(this, func, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加密
     *
     * @param json
     */
    @JavascriptInterface
    public void encryptMsg(final String json) {
        // Runs through the Handler, so the work happens on the Looper thread the plugin was built
        // on, not on the bridge thread.
        handler.post(new DecryptAndCallbackTask(this, json));
    }

    @JavascriptInterface
    public void encryptTransData(String param) {
        Logger.logDebug("NativePlugin", "encryptTransData加密数据--->" + param);
        try {
            JSONObject jsonObject = new JSONObject(param);
            // Both keys are optional and default to empty strings, which are still passed to the
            // task.
            String oldReq = jsonObject.optString("oldReq");
            String callbackId = jsonObject.optString("callback");
            activity.runOnUiThread(new CallbackJsRunnable(this, oldReq, callbackId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到手机系统自带浏览器
     */
    @JavascriptInterface
    public void goSysWebView(String msg) {
        // The message is passed unchanged to ViewUriTask.
        activity.runOnUiThread(new ViewUriTask(this, msg));

    }

    /**
     * 更新登录信息中的账户列表
     */
    @JavascriptInterface
    public void updataAccountInfo(String msg) {
        try {
            UserLoginInfo info = UserLoginInfo.getInstances();
            // Replaces the whole "custAccountIcoll" list in the stored login JSON with the given
            // array. msg must be a JSON array, and any exception, including one with no stored
            // login JSON, is printed and changes nothing.
            JSONObject jsOld = info.getLoginJson();
            JSONArray jsOther = new JSONArray(msg);
            jsOld.put("custAccountIcoll", jsOther);
            info.setLoginJson(jsOld);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫二维码成功后的处理
     */
    @JavascriptInterface
    public void lishuiQrcodeSuccess() {
        // All follow-up work happens in PostQrCodeEventTask on the UI thread.
        activity.runOnUiThread(new PostQrCodeEventTask(this));
    }


    /**
     * Setting a listener turns on the title-bar updates in updataTitleInfo; passing null turns
     * them off again.
     */
    public void setTopBarSetListener(JsCallback listener) {
        this.topBarListener = listener;
    }

    public String getmCallback() {
        return mCallback;
    }


    /***
     * 发送消息
     *
     * @param msg
     */
    @JavascriptInterface
    public void post(String msg) {
        // The message is handed unchanged to LoadPageTask on the UI thread.
        activity.runOnUiThread(new LoadPageTask(this, msg));
    }

    /***
     * 带缓存的请求
     *
     * @param msg2
     */
    @JavascriptInterface
    public void postCache(String msg2) {
        JSONObject msg = null;
        try {
            msg = new JSONObject(msg2);
        } catch (JSONException e) {
            Logger.logError("NativePlugin", "非法的json格式：" + msg2, e);
            return;
        }
        // Keys: "key", "options" (an object whose "success" holds the callback name) and
        // "needUpdate" (default false).
        String key = msg.optString("key");
        JSONObject options = msg.optJSONObject("options");
        String callbackOptions = options != null ? options.optString("success") : "";
        boolean needUpdate = msg.optBoolean("needUpdate");
        System.out.println(msg.toString());
        // The task is scheduled only when options exist and name a non-empty success callback;
        // otherwise the request is dropped with no reply.
        if (options != null && !"".equals(options.toString()) && !"".equals(callbackOptions)) {
            activity.runOnUiThread(new CallJsCallbackTask(this, needUpdate, options, key, callbackOptions));
        }
    }

    /**
     * 拨打电话
     *
     * @param webJson
     */
    @JavascriptInterface
    public void useCall(final String webJson) {
        // The raw JSON goes through the Handler to DialPhoneTask.
        handler.post(new DialPhoneTask(this, webJson));
    }

    /**
     * 获取欢迎页配置
     *
     * @param func 回调函数名
     */
    @JavascriptInterface
    public void getWelcomePage(String func) {
        SharedPreferences preferences = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
        // Reads the welcome-page switch, which defaults to false when it was never stored.
        boolean status = preferences.getBoolean("WELCOME_PAGE_KEY", false);
        StringBuffer buffer = new StringBuffer();
        // Builds a javascript: URL that calls the page function with '1' or '0'; for example, func
        // "cb" with the switch on gives "javascript:cb('1')". func is inserted as it is.
        buffer.append("javascript:").append(func).append("('").append(status ? "1" : "0").append("')");
        activity.runOnUiThread(new LoadUrlTask(this, buffer.toString()));
    }

    /**
     * 设置欢迎页配置
     *
     * @param value "1"表示开启
     */
    @JavascriptInterface
    public void putWelcomePage(String value) {
        SharedPreferences preferences = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only the exact string "1" turns the switch on; null, "", "true" or "0" all store false.
        boolean status = !TextUtils.isEmpty(value) && value.equals("1");
        editor.putBoolean("WELCOME_PAGE_KEY", status);
        // commit writes at once, so a getWelcomePage call right after sees the new value.
        editor.commit();
    }

    /**
     * 获取dp对应的px值
     *
     * @param value
     * @return
     */
    @JavascriptInterface
    public int dip2px(float value) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel; for example,
        // with density 2.0 and 10.3dp, 20.6 + 0.5 = 21.1, which gives 21.
        final float SCALE = activity.getResources().getDisplayMetrics().density;
        return (int) (value * SCALE + 0.5f);
    }

    /**
     * 服务端会话超时
     */
    @JavascriptInterface
    public void sessionTimeOut() {
        Logger.logDebug("NativePlugin", "sessionTimeOut服务端超时");
        // The timeout handling is done entirely by SessionTimeoutRunnable on the UI thread.
        activity.runOnUiThread(new SessionTimeoutRunnable(this));
    }

    /**
     * 显示读取通讯录界面
     */
    @JavascriptInterface
    public void showContact() {
        // Opens the system contact picker; starting it from the current fragment with request code
        // 0 sends the result to that fragment's onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("vnd.android.cursor.dir/contact");
        Fragment fragment = ((MainActivity) activity).getCurrentFragment();
        // With no current fragment the request is dropped silently; the host must be a
        // MainActivity because of the cast.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 0);
        }
    }

    /**
     * 启动指定url网页
     *
     * @param url 跳转网址
     */
    @JavascriptInterface
    public void gotoNextFragment(String url, int reloadTag) {
        Log.d("NativePlugin", "gotoNextFragment-->url:" + url
                + ", reloadTag:" + reloadTag);
        // reloadTag and url are passed unchanged to OpenWebPageTask on the UI thread.
        activity.runOnUiThread(new OpenWebPageTask(this, reloadTag, url));
    }

    /**
     * 设置用户自留信息
     *
     * @param webjson
     */
    @JavascriptInterface
    public void setUserExtraInfo(String webjson) {
        // The page JSON is handed unchanged to SetCustReserveTask.
        activity.runOnUiThread(new SetCustReserveTask(this, webjson));
    }

    /**
     * 显示年月选择window窗口
     *
     * @param jsonstr
     */
    @JavascriptInterface
    public void showSelectYearMonthPick(String jsonstr) {
        try {
            JSONObject json = new JSONObject(jsonstr);
            // The "text" value is what is passed on as the id; both "text" and "callback" are
            // required, or nothing is shown.
            String id = json.getString("text");
            String callback = json.getString("callback");
            Logger.logDebug("TAG", "year and month select jsonstr:" + json);
            activity.runOnUiThread(new ShowYearMonthDialogTask(this, callback, id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动扫一扫
     *
     * @param scanTag
     */
    @JavascriptInterface
    public void startCaptureActForResult(String scanTag) {
        // The scan tag is passed unchanged to StartScanTask on the UI thread.
        activity.runOnUiThread(new StartScanTask(this, scanTag));
    }

    /**
     * 手势锁设置
     */
    @JavascriptInterface
    public void startToLock() {
        Logger.logDebug("TAG", "startToLock()");
        Intent intent = new Intent(activity, LockSettingActivity.class);
        // Starts the lock settings screen directly from the calling thread, with no extras.
        activity.startActivity(intent);
    }

    /**
     * 隐藏无线模式键盘
     */
    @JavascriptInterface
    public void hideAllKeybord() {
        try {
            // Posts the hide task even when no pad exists; that task checks whether the overlay is
            // shown.
            if (activity != null)
                activity.runOnUiThread(new HideOverlayIfShownTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果已经显示键盘，则需点击其他地方时，隐藏键盘
     */
    @JavascriptInterface
    public void hideContentPad() {
        // Nothing is posted when the pad was never created.
        if (activity != null && contentPad != null) {
            activity.runOnUiThread(new HideOverlayTask(this));
        }
    }

    /**
     * 隐藏系统软键盘
     */
    @JavascriptInterface
    public void hidenKeyPid() {
        // Without a focused view there is no window token, so there is nothing to hide.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * 判断是否有键盘在显示 Ture.是 False.否
     *
     * @return boolean
     */
    @JavascriptInterface
    public boolean hasKeybordShow() {
        try {
            // Checks only the overlay pad; it is true only when the pad exists and is VISIBLE, and
            // a SafeKeyboardDialog being shown does not count.
            if (null != contentPad && contentPad.getVisibility() == View.VISIBLE) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 展示二维码名片
     *
     * @param userId
     */
    @JavascriptInterface
    public void createBusinessCard(String userId) {

        // A null or blank userId is ignored.
        if (userId == null || userId.trim().equals("")) {
            return;
        }

        // "type" is replaced before userId is inserted, so a userId containing "type" is not
        // changed; for example, userId "u1" fills the template with "0" and "u1".
        String auth = cardTemplate.replace("type", "0").replace("cardId", userId);
        System.out.println(auth);
        ShowBarcodeActivity.start(activity, auth, "");
    }

    @JavascriptInterface
    public void createErCode(String param) {
        if (param == null || param.trim().equals("")) {
            return;
        }
        // Expects "userId,explain". split drops trailing empty parts, so "u1," has length 1 and is
        // ignored, and parts after the second are dropped.
        String[] params = param.split(",");
        if (params == null || params.length < 2) {
            return;
        }
        String userId = params[0];
        String explain = params[1];
        // Type "1" marks this payload, where business cards use "0"; the second part becomes the
        // text shown with the code.
        String auth = cardTemplate.replace("type", "1").replace("cardId", userId);
        ShowBarcodeActivity.start(activity, auth, explain);
    }


    @Override
    public void afterKeyInput(String text, final int cursorPos) {
        final String pwd = text;
        // Called for every key input; the current text and cursor go to the UI thread, where the
        // task is given this plugin and so the stored field id and callback name.
        activity.runOnUiThread(new SendPasswordTask(this, pwd, cursorPos));
    }

}
