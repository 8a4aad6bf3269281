package com.talridex.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

public class LoadingSplashView extends RelativeLayout{
    static {
        ELibrary.getLibrary().i1("NzU0");
    }

    /**
     * All setup happens in init, called from the only constructor with the same context.
     */
    public LoadingSplashView(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context){
    }
}
