// Stand-in for the native payment engine of com.unionpay.mpay, passing each request to PaymentServer.
package com.unionpay.engine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unionpay.mpay.utils.q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the native payment engine of the com.unionpay.mpay pages (their field f), with
 * only the members they call. It keeps a session (initJNIEnv, a(int)), the order (b) and the page
 * that gets its answers (a(q)). Each request (g, a with four strings) is a payment of the order
 * with what the user entered, passed to PaymentServer, so it is answered unpaid; the answer
 * {"code": 0 paid or 1 refused, "message": why} reaches the page through q.a(JSONObject) on the
 * main thread.
 */
public final class MPayEngine {

    public static final int PAID = 0;
    public static final int REFUSED = 1;

    private static int sessions;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int session;
    private String tn;
    private q page;

    /** Ends the session before a new one. */
    public void a() {
        session = 0;
        tn = null;
        page = null;
    }

    /** A new session (always above 0). */
    public int initJNIEnv(Activity activity, boolean testUrl, int env) {
        synchronized (MPayEngine.class) {
            return ++sessions;
        }
    }

    public void a(int session) {
        this.session = session;
    }

    public void b(String tn) {
        this.tn = tn;
    }

    public void a(q page) {
        this.page = page;
    }

    public void g(String input) {
        pay(input);
    }

    public void a(String sessionId, String step, String confirm, String input) {
        pay(input);
    }

    private void pay(String card) {
        String refusal = session == 0 ? "No engine session." : PaymentServer.pay(tn, card);
        final JSONObject answer = new JSONObject();
        try {
            answer.put("code", refusal == null ? PAID : REFUSED);
            answer.put("message", refusal == null ? "" : refusal);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final q to = page;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (to != null)
                    to.a(answer);
            }
        });
    }
}
