package com.talridex.graphics;

import android.graphics.BitmapFactory;

import com.edog.ELibrary;

/**
 * 包装类,兼容不同的android版本
 */
public class BitmapDecodeOption4_ {
    static {
        // Runs once when the class is first loaded, before getOptions can be called.
        ELibrary.getLibrary().i1("NzEx");
    }

    public static BitmapFactory.Options getOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // purgeable pixels came with API level 4
        options.inPurgeable = true;
        options.inInputShareable = true;
        return options;
    }
}
