/*
 * Key listener bound to one WebViewActivity. Because onKey returns false, Android treats each key
 * event as unconsumed and passes it on to default handling.
 */
package com.talridex.weibo;

import android.view.KeyEvent;
import android.view.View;

import com.edog.ELibrary;

class WebViewKeyListener implements View.OnKeyListener {

    final WebViewActivity owner;
    
    static {
        ELibrary.getLibrary().i1("NzYx");
    }

    /**
     * Instantiates a new web view key listener.
     * 
     */
    WebViewKeyListener(WebViewActivity wa) {
        this.owner = wa;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
            return false;
    }
}
