package com.unionpay.mpay_2.upview.listview;

/** The listener of an ItemListPanel: told of each choice in its list. */
public interface ItemListData extends ListPanelCallback {
}
