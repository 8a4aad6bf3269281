package com.talridex.view;

import android.view.KeyEvent;
import android.view.View;

import com.edog.ELibrary;

/**
 * 处理WindowView对于键盘点击事件的监听器
 */
class WindowKeyListener implements View.OnKeyListener {

    /**
     * Set once in the constructor, so the listener always refers to the view that created it.
     */
    final WindowView owner;
    
    static {
        ELibrary.getLibrary().i1("NzU5");
    }

    /**
     * Instantiates a new window key listener.
     * 
     * @param windowView
     *            the window view
     */
    WindowKeyListener(WindowView windowView) {
        this.owner = windowView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // False means the key is not consumed and normal dispatch continues.
        return false;
    }
}
