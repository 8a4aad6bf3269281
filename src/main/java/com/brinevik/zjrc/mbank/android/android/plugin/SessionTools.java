/*
 * JavaScript bridge for session handling in a WebView. Pages can read the logon id from the shared
 * UserLoginInfo, clear it and open LoginActivity, request logout over HTTP, and post
 * InjectIdentificationJsTask, InjectLoginJsTask or SessionExpiredTask through handler. The two
 * constructors differ only in whether an Activity is given. With the Context version, activity
 * stays null and closeToHome does nothing.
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
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import java.io.File;
import java.lang.reflect.ReflectPermission;

public class SessionTools {
    static {
        ELibrary.getLibrary().i1("MTUxMQ==");
    }

    AlertDialog.Builder dialogBuilder;

    Context context;
    public WebView webView;
    /**
     * Bound to the Looper of the constructing thread, which must have one.
     */
    private Handler handler = new Handler();
    Activity activity;

    public SessionTools(final WebView webView, final AlertDialog.Builder alertDialog, final Context context) {

        dialogBuilder = alertDialog;

        this.webView = webView;
        this.context = context;

        final SecurityManager sm = new SecurityManager();
        if (sm != null)
            sm.checkPermission(new ReflectPermission("suppressAccessChecks"));
    }


    public SessionTools(final WebView webView, final AlertDialog.Builder alertDialog, final Activity activity) {

        dialogBuilder = alertDialog;

        this.webView = webView;
        this.context = activity;
        this.activity = activity;

        final SecurityManager sm = new SecurityManager();
        if (sm != null)
            sm.checkPermission(new ReflectPermission("suppressAccessChecks"));
    }


    @JavascriptInterface
    public void buildRequestParam(final String message) {
        handler.post(new InjectIdentificationJsTask(this, message));
    }

    @JavascriptInterface
    public String getUserLoginID() {
        // Returns straight to JavaScript. The value is null if no logon id was set or after clean.
        return UserLoginInfo.getInstances().getLogonid();
    }

    @JavascriptInterface
    public void savebaseParam() {
        UserLoginInfo.getInstances().saveBaseParam();
    }

    @JavascriptInterface
    public void clearUserToLogin() {
        // Clears login state before LoginActivity is started, so the old fields are gone when it
        // opens.
        UserLoginInfo.getInstances().clean();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @JavascriptInterface
    public void jumpBaseParam() {

    }


    @JavascriptInterface
    public void requestSessionWebKit(String session_id) {
        handler.post(new InjectLoginJsTask(this, session_id));
    }

    @JavascriptInterface
    public void closeToHome() {
        // Shows MainActivity's page 1 on handler's thread. For any other activity, or a null one,
        // the call does nothing.
        if (activity instanceof MainActivity) {
            handler.post(() -> ((MainActivity) activity).showPage(1));
        }
    }


    @JavascriptInterface
    public void sessionTimeOut() {
        handler.post(new SessionExpiredTask(this));
    }

    @JavascriptInterface
    public void logOut() {
        // Uses context rather than activity, so it works with either constructor. The result goes
        // to SessionCallback.
        HttpManager.postFormWithContext(context, UrlConfig.getMbankUrl("LOGOUT_URL"), "method=logOut",
                new SessionCallback(this));
    }

    public Object getClass(final Object obj) {
        return null;
    }

    @JavascriptInterface
    final int writeChunk(File file, long offset) {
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
}
