package com.unionpay.mpay.widgets;

/** One option of a list: the label it shows and the value it stands for. */
public final class OptionItem {

    public final String label;
    public final String value;

    public OptionItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
