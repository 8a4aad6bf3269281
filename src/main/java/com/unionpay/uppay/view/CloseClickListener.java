package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Close button handler for SelectorView.
 */
final class CloseClickListener
    implements android.view.View.OnClickListener
{

	static {
		// Runs once, on class load, before any instance.
		ELibrary.getLibrary().i1("OTk0");
	}
    final SelectorView owner;

    CloseClickListener(SelectorView selectorview)
    {
        owner = selectorview;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
