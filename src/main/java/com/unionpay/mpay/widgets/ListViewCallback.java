package com.unionpay.mpay.widgets;

/** A list whose choice can be set from outside: setCallback chooses the given option. */
public interface ListViewCallback {

    void setCallback(OptionItem option);
}
