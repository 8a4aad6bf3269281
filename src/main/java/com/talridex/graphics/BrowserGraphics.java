package com.talridex.graphics;

import android.graphics.Bitmap.Config;

/**
 * The drawing context of the browser window (WindowView), in 32-bit colour.
 */
public class BrowserGraphics extends Graphics {

    public BrowserGraphics(int w, int h) {
        super(w, h);
    }

    @Override
    protected Config getBitmapConfig() {
        return Config.ARGB_8888;
    }
}
