/*
 * Response holding a message, a state and a url. It has no setters, so each getter returns null
 * unless something outside these methods fills the fields.
 */
package com.brinevik.zjrc.mbank.android.android.entity.version;

import com.edog.ELibrary;
import com.brinevik.base.ResponseData;

public class VersionResponse extends ResponseData {
    static {
        ELibrary.getLibrary().i1("MTUwNA==");
    }

    private static final long serialVersionUID = 1L;
    private String message;
    private String state;
    private String url;

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
