package com.unionpay.uppay;

import com.unionpay.mpay.global.PayEnv;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one payment of the second payment UI (com.unionpay.mpay), kept by PayActivityEx
 * and shared by its views (their field b): the order's tn (a) and mode (w), the engine's session
 * S, and the items of the list panels with the selected one.
 */
public final class UpPayState {

    public String a;
    public String S;
    public final PayEnv w = new PayEnv();
    /** ItemModel entries of ItemListPanel (UpUtils.parseFirst). */
    public List itemModels = new ArrayList();
    /** ItemModel entries of ToggleListPanel (UpUtils.parseSecond). */
    public List toggleItems = new ArrayList();
    public int selectedIndex;
}
