package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Retry button handler for SelectorView.
 */
final class RetryClickListener
    implements android.view.View.OnClickListener
{

	static {
		// Runs once, on class load, before any instance.
		ELibrary.getLibrary().i1("OTk1");
	}
    final SelectorView owner;

    RetryClickListener(SelectorView selectorview)
    {
        owner = selectorview;
    }

    @Override
    public final void onClick(View view)
    {
    }
}
