/*
 * JavaScript bridge that lets pages in a WebView drive native dialogs, wait panels, navigation and
 * logout. Calls arrive off the UI thread, so most methods post a task to handler, and those tasks
 * read and set the package-private fields such as dialogBuilder, alertDialog and the WaitDialogs.
 * showWaitPanel also starts a KeepAliveThread that messages waitHandler every 30 seconds until
 * dismissDialogs clears running. Both alertinfo variants keep the dialog they show in alertDialog,
 * which closeAlertPanel, closeAlertDialog and dismissAlertDialog dismiss.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.activity.MainActivity;
import com.brinevik.zjrc.mbank.android.android.application.MainApplication;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.widget.WaitDialog;
import com.brinevik.zjrc.mbank.android.android.widget.date.YearMonthPicker;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import java.io.File;
import java.lang.reflect.ReflectPermission;

import org.json.JSONException;
import org.json.JSONObject;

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
     * Class name, used as the log tag by KeepAliveThread.
     */
    String tag = getClass().getName();
    WebView webView;
    private MainApplication mainApplication;
    /**
     * Bound to the Looper of the thread that constructs this object, which must have one. Posted
     * tasks run on that thread.
     */
    private Handler handler = new Handler();
    private KeepAliveThread keepAliveThread;

    /**
     * Read by KeepAliveThread on its own thread and set to false by stopKeepAlive. Each new
     * KeepAliveThread sets it back to true.
     */
    boolean running = true;
    Handler waitHandler = new KeepAliveHandler(this);
    Handler messageHandler = new MessageHandler(this);
    /**
     * CountdownThread's countdown of showWaitPanelCallBack: message 0 shows the text, 1 closes
     * the panel and calls the page.
     */
    Handler timeoutHandler = new TimerHandler(this);
    YearMonthPicker datePicker;
    /** The alert shown last, for the page to close. */
    AlertDialog alertDialog;

    public MsgClientJsImpl(Activity activity, WebView webView) {
        // dialogBuilder is tied to this activity and is reused by both alertinfo variants, so each
        // alert overwrites the previous message, title and button.
        dialogBuilder = new AlertDialog.Builder(activity);

        this.context = activity;

        this.webView = webView;
        this.activity = activity;

        progressDialog = new WaitDialog(activity);
        waitDialog = new WaitDialog(activity);

        // Throws ClassCastException if the activity's application is not a MainApplication.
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
        dismissAlertDialog();
    }

    public Object getClass(final Object object) {
        return null;
    }

    @JavascriptInterface
    public void closePage() {
        activity.finish();
    }

    @JavascriptInterface
    public void showWaitPanel() {
        // The panel is posted to handler, but the keep-alive thread starts at once. Two calls
        // start two threads that share the one running flag, and both stop once it is cleared.
        handler.post(new ShowWaitPanelTask(this));
        keepAliveThread = new KeepAliveThread(this);
        keepAliveThread.start();
    }

    @JavascriptInterface
    public void closeSysAlertDialog() {
        handler.post(new HideWaitPanelTask(this));
    }

    @JavascriptInterface
    public void showSysWaitPanel(String json) {
        handler.post(new ShowSysProgressTask(this, json));
    }

    /**
     * Closes both WaitDialogs, which always exist, and the loading dialog if one was created. It
     * then ends the keep-alive loop after its current sleep.
     */
    @JavascriptInterface
    final void dismissDialogs() {
        progressDialog.dismiss();
        waitDialog.dismiss();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        stopKeepAlive();
    }

    @JavascriptInterface
    public void cleanLoginStatus() {
        // Clears the shared UserLoginInfo in place, which also sets UserSession's user info to
        // null.
        UserLoginInfo.getInstances().clean();
    }

    @JavascriptInterface
    public void setAlertInfo(String json) {
        handler.post(new ShowAlertTask(this, json));
    }

    @JavascriptInterface
    public void alertinfo(String info) {
        handler.post(new ShowTitledMessageRunnable(this, info));
    }

    /**
     * The callback name fills ShowMessageRunnable's title slot, and pressing OK calls that page
     * function. The dialog's visible title is fixed.
     */
    @JavascriptInterface
    public void alertinfo(String info, String callback) {
        handler.post(new ShowMessageRunnable(this, info, callback));
    }

    @JavascriptInterface
    public void sessionTimeOut() {
        handler.post(new TimeoutAlertTask(this));
    }

    @JavascriptInterface
    public void logOut() {
        // Posts "method=logOut" to the LOGOUT_URL address from UrlConfig. The outcome goes to
        // ResponseCallback.
        HttpManager.postFormWithContext(activity, UrlConfig.getMbankUrl("LOGOUT_URL"), "method=logOut",
                new ResponseCallback(this));
    }


    @JavascriptInterface
    public void gotoLogin() {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }


    @JavascriptInterface
    public void closeWaitPanel() {
        handler.post(new HideWaitPanelTask(this));
    }

    @JavascriptInterface
    public void closeAlertDialog() {
        dismissAlertDialog();
    }

    @JavascriptInterface
    public void dismissAlertDialog() {
        // Does nothing before any alert has been shown. The field is never cleared, so later calls
        // dismiss the last shown alert again.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }


    @JavascriptInterface
    public void showWaitPanelCallBack(String json) {
        // Each call starts its own CountdownThread, which works with timeoutHandler.
        new CountdownThread(this, json).start();
    }

    @JavascriptInterface
    public void showWaitPanelCanClose(String str) {
        handler.post(new ShowMessageTask(this, str));
    }

    @JavascriptInterface
    public void setWaitPanel(final String waitText) {
        handler.post(new ShowLoadingDialogTask(this, waitText));
    }


    @JavascriptInterface
    private void stopKeepAlive() {
        // Only clears the flag. The thread exits after its current 30-second sleep ends.
        running = false;
    }

    @JavascriptInterface
    public void showWaitPanel(final String waitText) {
        handler.post(new ShowWaitDialogTask(this, waitText));
    }

    @JavascriptInterface
    private int writeChunk(File file, long offset) {
        int count = 0;
        File[] files = file.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) {
                count += writeChunk(files[i], offset);
            } else if (files[i].lastModified() < offset && files[i].delete()) {
                count++;
            }
        }
        return count;
    }

    public String getGewaraSourceMsg() {
        return null;
    }

    @JavascriptInterface
    public void gotoMain() {
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the task
        // instead of stacking a new one on top.
        activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @JavascriptInterface
    public void showAlertPanel(String json) {
        // Same as setAlertInfo.
        setAlertInfo(json);
    }

    @JavascriptInterface
    public void showSelectYearMonthPick(String json) {
        try {
            JSONObject data = new JSONObject(json);
            // Both "callback" and "text" are required. If either is missing, or the JSON is
            // malformed, getString or the parser throws, the trace is printed and no picker is
            // posted.
            handler.post(new ShowDateDialogTask(this, data.getString("callback"), data.getString("text")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
