package com.unionpay.mpay.utils;

import org.json.JSONObject;

/** What the payment engine (a view's f) calls back on the view that registered with f.a(q). */
public interface q {

    void a(int key, byte[] data);

    /** An answer of the engine: {"code": int (0 = done), "message": text}. */
    void a(JSONObject object);

    void c();

    void c(int id);
}
