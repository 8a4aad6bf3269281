/*
 * Click handler for the IconLayout icon that shows the tip text as a long toast in the icon
 * layout's context.
 */
package com.unionpay.uppay.widget;

import android.view.View;

import com.edog.ELibrary;
import android.widget.Toast;
import com.unionpay.uppay.util.UiResources;

final class TipIconClickListener implements View.OnClickListener {
    final IconLayout owner;

    static {
        ELibrary.getLibrary().i1("MTAyNA==");
    }

    TipIconClickListener(IconLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(owner.getContext(), UiResources.tipText, Toast.LENGTH_LONG).show();
    }
}
