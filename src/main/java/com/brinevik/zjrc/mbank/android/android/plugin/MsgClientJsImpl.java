package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.widget.WaitDialog;
import com.brinevik.zjrc.mbank.android.android.widget.date.DateSelector;

import java.io.File;
import java.lang.reflect.ReflectPermission;

/**
 * JavaScript bridge for the hosted page, covering alerts, wait panels, login state and navigation.
 */
public class MsgClientJsImpl {
    static {
        ELibrary.getLibrary().i1("MTUwOQ==");
    }

    AlertDialog.Builder alertBuilder;
    AlertDialog.Builder dialogBuilder;
    Context context;
    Activity activity;
    WaitDialog progressDialog;
    WaitDialog loadingDialog;
    WaitDialog waitDialog;
    /**
     * KeepAliveThread uses this as its log tag.
     */
    String tag = getClass().getName();
    private WebView webView;
    private MainApplication mainApplication;
    /**
     * new Handler() binds to the Looper of the constructing thread. That thread must have a
     * Looper, normally the main thread. The same holds for waitHandler and messageHandler.
     */
    private Handler handler = new Handler();
    private KeepAliveThread keepAliveThread;

    /**
     * KeepAliveThread loops while this is true. Clearing it ends the loop after the current
     * 30-second wait. The thread's constructor sets it back to true.
     */
    boolean running = true;
    /**
     * KeepAliveThread sends an empty message 0 here about every 30 seconds.
     */
    Handler waitHandler = new KeepAliveHandler(this);
    Handler messageHandler = new MessageHandler(this);
    DateSelector datePicker;

    public MsgClientJsImpl(Activity activity, WebView webView) {
        // ShowMessageRunnable and ShowTitledMessageRunnable reuse this one builder. Each alert
        // overwrites the message, title and button of the one before it.
        dialogBuilder = new AlertDialog.Builder(activity);

        this.context = activity;

        this.webView = webView;
        this.activity = activity;

        progressDialog = new WaitDialog(activity);
        waitDialog = new WaitDialog(activity);

        // The host application must be a MainApplication, or this cast throws ClassCastException.
        mainApplication = (MainApplication) activity.getApplication();

        progressDialog.setTextContent("正在加载,请稍等....");
        progressDialog.setIndeterminate(false);

        waitDialog.setTextContent("正在加载,请稍等....");
        waitDialog.setIndeterminate(false);

        final SecurityManager sm = new SecurityManager();
        if (sm != null) sm.checkPermission(new ReflectPermission("suppressAccessChecks"));

    }

    @JavascriptInterface
    public void closeAlertPanel() {

    }

    public Object getClass(final Object object) {
        return null;
    }

    @JavascriptInterface
    public void closePage() {
    }

    @JavascriptInterface
    public void showWaitPanel() {
    }

    @JavascriptInterface
    public void closeSysAlertDialog() {

    }

    @JavascriptInterface
    public void showSysWaitPanel(String json) {

    }

    @JavascriptInterface
    final void dismissDialogs() {
    }

    @JavascriptInterface
    public void cleanLoginStatus() {

    }

    @JavascriptInterface
    public void setAlertInfo(String json) {
    }

    @JavascriptInterface
    public void alertinfo(String info) {
    }

    @JavascriptInterface
    public void alertinfo(String info, String callback) {

    }

    @JavascriptInterface
    public void sessionTimeOut() {

    }

    @JavascriptInterface
    public void logOut() {

    }


    @JavascriptInterface
    public void gotoLogin() {
    }


    @JavascriptInterface
    public void closeWaitPanel() {

    }

    @JavascriptInterface
    public void closeAlertDialog() {

    }

    @JavascriptInterface
    public void dismissAlertDialog() {
    }


    @JavascriptInterface
    public void showWaitPanelCallBack(String json) {

    }

    @JavascriptInterface
    public void showWaitPanelCanClose(String str) {

    }

    @JavascriptInterface
    public void setWaitPanel(final String waitText) {

    }


    @JavascriptInterface
    private void stopKeepAlive() {

    }

    @JavascriptInterface
    public void showWaitPanel(final String waitText) {

    }

    @JavascriptInterface
    private int writeChunk(File file, long offset) {
        return 0;
    }

    public String getGewaraSourceMsg() {
        return null;
    }

    @JavascriptInterface
    public void gotoMain() {

    }

    @JavascriptInterface
    public void showAlertPanel(String json) {

    }

    @JavascriptInterface
    public void showSelectYearMonthPick(String json) {

    }
}
