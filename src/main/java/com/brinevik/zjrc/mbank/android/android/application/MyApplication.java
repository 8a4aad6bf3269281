/*
 * An Application whose onCreate, onTerminate and init have empty bodies, so apart from its static
 * initializer it does no setup.
 */
package com.brinevik.zjrc.mbank.android.android.application;

import android.app.Application;

import com.edog.ELibrary;

public class MyApplication extends Application {

    static{
        ELibrary.getLibrary().i1("");
    }

    private static MyApplication instance;

    private void init() {

    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onTerminate() {
    }
}
