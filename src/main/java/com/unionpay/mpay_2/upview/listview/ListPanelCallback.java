package com.unionpay.mpay_2.upview.listview;

/** Told which row of a list was chosen, or that the chosen row was tapped again. */
public interface ListPanelCallback {

    void onSelect(int index);

    void onDeselect(int index);
}
