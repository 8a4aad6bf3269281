/*
 * Click handler for the icon of a LabelWithIconView. Each click flips the owner's checked flag
 * and, through setExpanded, the icon's selected state.
 */
package com.unionpay.uppay.widget;

import android.view.View;

import com.edog.ELibrary;

final class IconClickListener implements View.OnClickListener {
    final LabelWithIconView owner;

    static {
        ELibrary.getLibrary().i1("MTAxNQ==");
    }

    IconClickListener(LabelWithIconView paramLabelWithIconView) {
        owner = paramLabelWithIconView;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleState();
    }
}
