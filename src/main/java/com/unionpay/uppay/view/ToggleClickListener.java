package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.task.BankListTask;
import com.unionpay.uppay.task.TaskResult;

/**
 * Set as the listener of the arrow button beside the card number field.
 */
final class ToggleClickListener implements View.OnClickListener {
	final InputFormView owner;

	static {
		ELibrary.getLibrary().i1("OTc1");
	}

	ToggleClickListener(InputFormView v) {
		owner = v;
	}

	public void onClick(View v) {
		// The arrow beside the card number shows the banks whose cards are taken.
		new BankListTask(owner.getContext()).execute(new TaskResult[] {new TaskResult()});
	}
}
