package com.talridex.activity;

import android.app.Activity;

import com.talridex.utils.XfaceProperties;

/**
 * Base of the runtime's activities; holds the runtime settings that the launch activity loads.
 */
public class BaseActivity extends Activity {
    public static XfaceProperties properties;
}
