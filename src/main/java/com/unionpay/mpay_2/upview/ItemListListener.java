package com.unionpay.mpay_2.upview;

import com.unionpay.mpay_2.upview.listview.ListPanelCallback;

/** Told which item of an ItemListView was chosen (onSelect) or that the choice was cleared (onDeselect). */
public interface ItemListListener extends ListPanelCallback {
}
