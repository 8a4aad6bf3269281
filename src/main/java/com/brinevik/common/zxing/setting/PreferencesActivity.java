/*
 * Activity whose content area is filled with a new SettingsFragment. onCreate does not check
 * savedInstanceState, so after recreation a fresh fragment replaces the restored one.
 */
package com.brinevik.common.zxing.setting;

import android.app.Activity;
import android.os.Bundle;

import com.edog.ELibrary;

/**
 * 二维码界面的设置页面
 */
public final class PreferencesActivity extends Activity {
    static {
        ELibrary.getLibrary().i1("MTE0MQ==");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

}
