package com.unionpay.mpay_v2.tasks;

import java.util.ArrayList;

/**
 * A task that PayActivityEx keeps for its views (looked up by its class name): a() hands the
 * listener set with a(d) a copy of the list the task has collected. What it collects is not in
 * the tree (see the README), so the list stays empty.
 */
public class b {

    private d listener;
    private final ArrayList results = new ArrayList();

    public void a(d listener) {
        this.listener = listener;
    }

    public void a() {
        if (listener != null)
            listener.a(new ArrayList(results));
    }
}
