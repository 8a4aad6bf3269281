package com.unionpay.uppay.widget;

import android.view.View;

/** Click handler that TitledListView keeps; no view of the list is bound to it. */
final class TitledListClickListener implements View.OnClickListener {

    final TitledListView owner;

    TitledListClickListener(TitledListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
