/*
 * Prepares the process at startup. It publishes itself through instance, installs itself as the
 * default handler for uncaught exceptions, and then sets up the libraries, the proxy values in
 * AppConfig, the server config and SSL in that order.
 */
package com.brinevik.zjrc.mbank.android.android.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.brinevik.android.activity.ActivityStack;
import com.brinevik.client.HttpConfig;
import com.brinevik.http.HttpManager;
import com.brinevik.log.Logger;
import com.brinevik.safe.YTSafe;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.consts.ServerConfig;

public class MainApplication extends Application implements Thread.UncaughtExceptionHandler {
	
	 private String tag = getClass().getName();
	
	/**
	 * getInstance returns null until onCreate has run.
	 */
	public static MainApplication instance;
	
	/** 配置文件 */
	public HttpConfig config;
	
	public static MainApplication getInstance() {
		return instance;
	}
	
	/** Stores the default proxy of an available mobile network in AppConfig. */
	public void checkNetworkProxy(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, testMode is reset to false, while a network that is not
		// available leaves it unchanged.
		if (activeNetInfo == null) {
			AppConfig.testMode = false;
			return ;
		} else {
			if (!activeNetInfo.isAvailable()) {
				return ;
			}
		}
		Logger.logDebug(tag, "" + activeNetInfo.getTypeName());
		Logger.logInfo(tag, "=====================>netWrokInfo ！= null");
		// Only a network whose type name is "mobile", in any letter case, is checked for a proxy;
		// other networks leave AppConfig as it is.
		if (null != activeNetInfo.getTypeName() && activeNetInfo.getTypeName().toLowerCase().equals("mobile")) {
			Logger.logInfo(tag, "=====================>mobile");
			String host = Proxy.getDefaultHost();
			int port = Proxy.getDefaultPort();
			Logger.logDebug(tag, "Host=" + host + ";port=" + port);
			// When no proxy is set, getDefaultHost returns null and getDefaultPort returns -1, so
			// either value being present counts as a proxy.
			if (null != host || port != -1) {
				Logger.logInfo(tag, "");
				AppConfig.testMode = true;
				AppConfig.extraInfo = host;
				AppConfig.errorCode = port;
			}
		}
	}
	
	public void initSdk() {
		HttpManager.applySsl(getApplicationContext(), "");
	}
	
	public HttpConfig getConfig() {
		return config;
	}

	@Override
	public void onCreate() {
		instance = this;
		// Installed before the rest of the setup, so an exception thrown during that setup also
		// reaches uncaughtException.
		Thread.setDefaultUncaughtExceptionHandler(this);
		Logger.disableLogging();
		YTSafe.init(this);
		AsyncImageLoader.getInstance(this);
		checkNetworkProxy(this);
		ServerConfig.loadConfig();
		initSdk();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
	@Override
	public void uncaughtException(Thread arg0, Throwable arg1) {
		Logger.logError(tag, arg1.getMessage(), arg1);
		// The previous default handler is not kept, so the throwable goes no further than this
		// log.
		ActivityStack.getInstance().finishAll();
	}
}
