/*
 * On confirm, validates the credit card form's CVN2 and expiry fields and, when both pass, stores
 * them in the app state from ConfigLoader and starts the purchase task with a fresh TaskResult.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import android.widget.EditText;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.task.PurchaseTask;
import com.unionpay.uppay.task.TaskResult;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.UiResources;

final class CreditCardConfirmClickListener implements View.OnClickListener {

	final CreditCardView view;

	static {
		ELibrary.getLibrary().i1("OTYy");
	}

	CreditCardConfirmClickListener(CreditCardView cardView) {
		view = cardView;
	}

	@Override
	public final void onClick(View v) {
		// CVN2 of 3 digits and an MMYY expiry; then the purchase runs.
		EditText cvv = CreditCardView.getCvvInput(view).getEditText();
		EditText expiry = CreditCardView.getExpiryInput(view).getEditText();
		// Checks run in order and stop at the first failure: that field shows an error, gets focus
		// with the cursor at its end, and the other field is left unchecked.
		if (!cvv.getText().toString().matches("\\d{3}")) {
			cvv.setError(UiResources.invalidCvvMessage);
			CreditCardView.setupInput(view, cvv);
		} else if (!expiry.getText().toString().matches("\\d{4}") || !CreditCardView.isValidExpiry(expiry.getText().toString())) {
			expiry.setError(UiResources.invalidExpiryMessage);
			CreditCardView.setupInput(view, expiry);
		} else {
			AppState state = ConfigLoader.getAppState(view.getContext());
			state.purchaseInfo.setCvn2(cvv.getText().toString());
			state.purchaseInfo.setExpireDate(expiry.getText().toString());
			new PurchaseTask(view.getContext()).execute(new TaskResult[] {new TaskResult()});
		}
	}
}
