/*
 * Handles the selector's second button: it drops the stored bank card list and queries the cards
 * again.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import android.content.Context;
import com.unionpay.uppay.task.QueryBankCardTask;
import com.unionpay.uppay.task.TaskResult;
import com.unionpay.uppay.util.ConfigLoader;

final class RetryClickListener
    implements android.view.View.OnClickListener
{

	static {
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
        // The cards are read again from the card element.
        Context context = owner.getContext();
        // Nulling the list first means code that reads bankCardList before the task finishes sees
        // null rather than the previous cards.
        ConfigLoader.getAppState(context).bankCardList = null;
        new QueryBankCardTask(context).execute(new TaskResult[] {new TaskResult()});
    }
}
