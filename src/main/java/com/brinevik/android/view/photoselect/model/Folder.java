/*
 * Holds one picture folder: its name, path, cover photo and photo list. Equality and hashing use
 * the path alone, so folders at the same path count as one in sets and maps.
 */
package com.brinevik.android.view.photoselect.model;

import com.edog.ELibrary;

import java.util.List;

/**
 * 描述：图片目录数据模型
 */
public class Folder {
    public String name;

    public String path;

    public Photo cover;

    public List<Photo> photos;

    static {
        ELibrary.getLibrary().i1("MTA5MQ==");
    }

    @Override
    public boolean equals(Object o) {
        // The same folder is the one at the same path.
        return o instanceof Folder && path != null && path.equals(((Folder) o).path);
    }

    @Override
    public int hashCode() {
        // The hash agrees with equals: folders with equal paths get equal hashes, and a null path
        // hashes to 0.
        return path == null ? 0 : path.hashCode();
    }
}
