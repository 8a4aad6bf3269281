package com.talridex.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.talridex.activity.BaseActivity;
import com.talridex.activity.LaunchActivity;
import com.talridex.device.DeviceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the work folder in step with the APK: the asset folder named like the work folder is
 * copied there once per installed APK.
 */
public class ResourceManager {
    private static final String APK_TIME = "apk_time";
    private final LaunchActivity activity;
    private final SharedPreferences prefs;

    public ResourceManager(LaunchActivity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("xface", Context.MODE_PRIVATE);
    }

    private long apkTime() {
        return new File(activity.getPackageCodePath()).lastModified();
    }

    /**
     * True until the assets of the installed APK have been copied.
     */
    public boolean isApkFileChanged() {
        return prefs.getLong(APK_TIME, -1) != apkTime();
    }

    /**
     * Copies the assets; with useWrapApp the zipped apps among them are unpacked instead.
     */
    public void doCopyAssets(boolean useWrapApp) throws IOException {
        String name = BaseActivity.properties.getWorkDirName();
        if (name != null) {
            File workDir = new File(DeviceInfo.getWorkDirPaths(activity));
            workDir.mkdirs();
            AssetManager assets = activity.getAssets();
            for (String file : assets.list(name)) {
                InputStream in = assets.open(name + "/" + file);
                if (useWrapApp && file.endsWith(".zip")) {
                    ZipUtils.decompress(in, workDir);
                } else {
                    OutputStream out = new FileOutputStream(new File(workDir, file));
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0;) {
                        out.write(buf, 0, n);
                    }
                    out.close();
                }
                in.close();
            }
        }
        prefs.edit().putLong(APK_TIME, apkTime()).commit();
    }
}
