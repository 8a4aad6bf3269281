/*
 * Click handler for the link text of a LabelWithIconView. Each click toggles the owner's checked
 * state, just as a click on the icon does.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.view.View;

import com.edog.ELibrary;

final class LinkClickListener implements View.OnClickListener {
    final LabelWithIconView owner;
    final Context context;

    static {
        ELibrary.getLibrary().i1("MTAxNw==");
    }

    LinkClickListener(LabelWithIconView paramLabelWithIconView, Context paramContext) {
        owner = paramLabelWithIconView;
        context = paramContext;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleState();
    }
}
