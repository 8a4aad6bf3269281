/*
 * Loading indicator: a RelativeLayout holding one default ProgressBar at its natural size, centred
 * in the layout and added once when the view is constructed.
 */
package com.talridex.view;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

public class LoadingSplashView extends RelativeLayout{
    static {
        ELibrary.getLibrary().i1("NzU0");
    }

    public LoadingSplashView(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context){
        ProgressBar progress = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(progress, params);
    }
}
