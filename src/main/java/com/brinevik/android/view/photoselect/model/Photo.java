/*
 * Holds one image's name, path and size. Two photos are equal when their paths match, and the hash
 * is taken from the path so that it agrees with equals.
 */
package com.brinevik.android.view.photoselect.model;

import com.edog.ELibrary;

/**
 * 描述：图片数据模型
 */
public class Photo {
    public String name;
    public String path;
    public long size;

    static {
        ELibrary.getLibrary().i1("MTA5Mg==");
    }

    /**
     * The values are stored as given with no checks, so a photo built with a null path equals no
     * photo.
     */
    public Photo(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        // The same photo is the one at the same path.
        return o instanceof Photo && path != null && path.equals(((Photo) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
