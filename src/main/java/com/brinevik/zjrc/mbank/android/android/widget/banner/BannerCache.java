/*
 * A lazily created singleton that lists the image files in a fixed hidden folder under
 * ImageFileUtil's cache directory. The constructor and reload create the folder when it is missing
 * and collect the absolute paths of the plain files in it. saveBanner and deleteBanner write and
 * remove files but leave the list alone, so reload must run before getBannerPaths, getBannerPath
 * and getBannerCount reflect those changes.
 */
package com.brinevik.zjrc.mbank.android.android.widget.banner;

import android.graphics.Bitmap;

import com.brinevik.log.Logger;
import com.brinevik.util.FileUtil;
import com.brinevik.zjrc.mbank.android.utils.ImageFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BannerCache {

    // Log
    private static final String TAG = BannerCache.class.getSimpleName();

    // 单例
    private static BannerCache instance = null;

    // 文件夹路径
    private String cacheDirName = ".YTBank" + "/" + ".cache" + File.separator + ".banner";
    /**
     * Built once per instance; every path the class reads or writes lies under it.
     */
    private String cacheDir = ImageFileUtil.getCacheDirectory() + File.separator + cacheDirName;

    /**
     * Absolute paths from the last scan, in the order File.listFiles returned them, which File
     * does not define.
     */
    private List<String> bannerPaths;

    /**
     * The first call builds the instance, which scans the folder; later calls return that same
     * object.
     */
    public static BannerCache getInstance() {
        if (instance == null) {
            synchronized (BannerCache.class) {
                if (instance == null) {
                    instance = new BannerCache();
                }
            }
        }
        return instance;
    }

    private BannerCache() {
        bannerPaths = new ArrayList<String>();
        loadBanners();
    }

    private void loadBanners() {
        File cf = new File(cacheDir);
        if (!cf.exists() || !cf.isDirectory()) {
            // Creating a missing folder lets a first run scan an empty folder.
            cf.mkdirs();
        }
        File[] files = cf.listFiles();
        // listFiles gives null when the folder cannot be listed, for example if mkdirs failed; the
        // list then stays empty.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // 文件存在
            if (f.exists() && f.isFile()) {
                Logger.logDebug(TAG, "init-->banner路径:" + f.getAbsolutePath());
                bannerPaths.add(f.getAbsolutePath());
            }
        }
    }

    /**
     * 取Banner路径
     *
     * @param index 序号
     * @return 图片路径
     */
    public String getBannerPath(int index) {
        // index runs from 0 to getBannerCount() - 1; outside that range ArrayList throws
        // IndexOutOfBoundsException.
        return bannerPaths.get(index);
    }

    /**
     * 删除Banner。
     *
     * @param filename 文件名
     */
    public void deleteBanner(String filename) {
        // filename is a bare name inside the folder; its entry stays in bannerPaths until reload.
        String path = cacheDir + File.separator + filename;
        FileUtil.deleteFile(path);
    }

    /**
     * 写入Banner。
     *
     * @param filename 文件名
     * @param bitmap   图片对象
     */
    public void saveBanner(String filename, Bitmap bitmap) {
        // 文件夹不存在
        File cf = new File(cacheDir);
        if (!cf.exists() || !cf.isDirectory()) {
            cf.mkdirs();
        }
        // The new file is not added to bannerPaths; reload has to run before the list shows it.
        ImageFileUtil.saveBitmap(cacheDir, filename, bitmap);
    }

    public void reload() {
        if (bannerPaths != null) {
            bannerPaths.clear();
        }
        loadBanners();
    }

    /**
     * 得到文件路径集合.
     */
    public List<String> getBannerPaths() {
        // Returns the live list, not a copy: reload clears and refills this same object, so
        // holders see each new scan, and changes a caller makes reach the cache.
        return bannerPaths;
    }

    /**
     * 得到图片个数。
     *
     * @return 总数
     */
    public int getBannerCount() {
        return bannerPaths.size();
    }
}
