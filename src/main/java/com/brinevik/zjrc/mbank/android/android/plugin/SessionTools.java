package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.edog.ELibrary;

import java.io.File;
import java.lang.reflect.ReflectPermission;

/**
 * JavaScript bridge for session handling: request parameters, login id, base parameters, timeout
 * and logout.
 */
public class SessionTools {
    static {
        ELibrary.getLibrary().i1("MTUxMQ==");
    }

    AlertDialog.Builder dialogBuilder;

    Context context;
    /**
     * Public so that callers outside the class can reach the WebView.
     */
    public WebView webView;
    /**
     * Bound to the Looper of the thread that constructs this object.
     */
    private Handler handler = new Handler();
    Activity activity;

    /**
     * When built from a plain Context, activity stays null.
     */
    public SessionTools(final WebView webView, final AlertDialog.Builder alertDialog, final Context context) {

        dialogBuilder = alertDialog;

        this.webView = webView;
        this.context = context;

        final SecurityManager sm = new SecurityManager();
        if (sm != null)
            sm.checkPermission(new ReflectPermission("suppressAccessChecks"));
    }


    /**
     * The activity serves as both context and activity.
     */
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


    }

    @JavascriptInterface
    public String getUserLoginID() {

        return null;


    }

    @JavascriptInterface
    public void savebaseParam() {

    }

    @JavascriptInterface
    public void clearUserToLogin() {

    }

    @JavascriptInterface
    public void jumpBaseParam() {

    }


    @JavascriptInterface
    public void requestSessionWebKit(String session_id) {

    }

    @JavascriptInterface
    public void closeToHome() {
    }


    @JavascriptInterface
    public void sessionTimeOut() {

    }

    @JavascriptInterface
    public void logOut() {

    }

    public Object getClass(final Object obj) {
        return null;
    }

    @JavascriptInterface
    final int writeChunk(File file, long offset) {
        return 0;
    }
}
