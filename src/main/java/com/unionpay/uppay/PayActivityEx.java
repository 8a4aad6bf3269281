package com.unionpay.uppay;

import android.app.Activity;
import android.os.Bundle;

import com.unionpay.engine.MPayEngine;
import com.unionpay.mpay.views.PayStartView;

import java.util.HashMap;

/**
 * The host of the second payment UI (com.unionpay.mpay): started like PayActivity with the
 * order's extras tn and mode. It keeps the payment's state, the payment engine and the tasks that
 * its pages look up by class name (a), and shows the first page, PayStartView, which reads the order and
 * wires the engine.
 */
public class PayActivityEx extends Activity {

    public final UpPayState state = new UpPayState();
    public final MPayEngine engine = new MPayEngine();
    private final HashMap tasks = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tasks.put(com.unionpay.mpay_v2.tasks.b.class.toString(), new com.unionpay.mpay_v2.tasks.b());
        setContentView(new PayStartView(this));
    }

    /** The task kept under a class's name (Class.toString()), or null. */
    public Object a(String name) {
        return tasks.get(name);
    }
}
