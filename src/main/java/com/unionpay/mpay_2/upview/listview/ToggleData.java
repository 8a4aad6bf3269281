package com.unionpay.mpay_2.upview.listview;

/** The listener of a ToggleListPanel: told of each choice in its list. */
public interface ToggleData extends ListPanelCallback {
}
