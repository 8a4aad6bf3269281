package com.unionpay.mpay_v2.tasks;

import java.util.ArrayList;

/** Gets the list a task b has collected. */
public interface d {

    void a(ArrayList list);
}
