/*
 * Keeps one shared Utils, created lazily from the first context passed to getInstance, and builds
 * new XfaceProperties objects on request.
 */
package com.talridex.utils;

import android.content.Context;

import com.edog.ELibrary;

public class Utils {
    private XfaceProperties properties;
    private Context context;
    private static Utils instance;

    static {
        ELibrary.getLibrary().i1("NzQ3");
    }

    public Utils(Context context){
        this.context = context;
    }

    public XfaceProperties loadProperties(){
        // Each call replaces the stored object with a fresh one whose fields are all unset (null
        // or false).
        properties = new XfaceProperties();
        return properties;
    }

    public static Utils getInstance(Context context){
    // Later calls ignore their context argument and return the first instance.
    if (instance == null) {
        instance = new Utils(context);
    }
    return instance;
}
}
