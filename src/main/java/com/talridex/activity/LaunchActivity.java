package com.talridex.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.talridex.content.CustomBroadcastReceiver;
import com.talridex.task.SplashAsynctask;
import com.talridex.upmppay.UpmpPayHandler;
import com.talridex.utils.Utils;
import com.talridex.view.LoadingSplashView;
import com.talridex.view.WindowView;

import java.util.HashMap;

/**
 * The runtime's start: loads the engine library and the settings, shows the splash while
 * SplashAsynctask prepares the work folder, then the WindowView that the engine draws into.
 */
public class LaunchActivity extends BaseActivity {
    private static LaunchActivity instance;
    private AbsoluteLayout viewContainer;
    private LoadingSplashView splashView;
    private final HashMap<String, View> views = new HashMap<String, View>();
    private final CustomBroadcastReceiver receiver = new CustomBroadcastReceiver();

    static {
        System.loadLibrary("launcher");
    }

    public static LaunchActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        properties = Utils.getInstance(this).loadProperties();
        viewContainer = new AbsoluteLayout(this);
        splashView = new LoadingSplashView(this);
        viewContainer.addView(splashView, fullScreen());
        setContentView(viewContainer);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        new SplashAsynctask(this).execute();
    }

    private static AbsoluteLayout.LayoutParams fullScreen() {
        return new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 0);
    }

    /**
     * Replaces the splash with the WindowView and tells the engine to start the app.
     */
    public void showViews() {
        viewContainer.removeView(splashView);
        WindowView windowView = new WindowView(this);
        views.put("WindowView", windowView);
        viewContainer.addView(windowView, fullScreen());
        windowView.requestFocus();
        WindowView.launcher(getPackageName(), properties.getLaunchUrl(), false, false, false);
    }

    public ViewGroup getViewContainer() {
        return viewContainer;
    }

    public View getView(String name) {
        return views.get(name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UpmpPayHandler.REQUEST_CODE) {
            UpmpPayHandler.setPayDataIntent(data);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
