/*
 * Handles the confirm button of InputFormView: checks card, phone, SMS code and terms in that
 * order, reports only the first failure through setError, and on success stores phone and code in
 * the app state and starts CardInfoTask with the card digits.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.task.CardInfoTask;
import com.unionpay.uppay.task.TaskResult;
import com.unionpay.uppay.util.ConfigLoader;

final class ViewClickListener implements View.OnClickListener {
	final InputFormView owner;

	static {
		ELibrary.getLibrary().i1("OTcx");
	}

	ViewClickListener(InputFormView owner) {
		this.owner = owner;
	}

	public void onClick(View src) {
		// Card number, phone, SMS code and terms are checked here; the engine then checks the code and the card.
		String card = owner.cardNumberField.getEditText().getText().toString().replace(" ", "");
		String phone = owner.phoneField.getEditText().getText().toString();
		// Null when the form has no code row, which skips the empty-code check and stores null as
		// the code.
		String code = owner.verifyCodeField == null ? null : owner.verifyCodeField.getEditText().getText().toString();
		if (!InputFormView.isValidCardNumber(card)) {
			owner.setError(0);
		} else if (!InputFormView.isValidPhone(phone)) {
			owner.setError(1);
		} else if (code != null && code.length() == 0) {
			owner.setError(2);
		} else if (!owner.agreementCheckBox.isChecked()) {
			owner.setError(3);
		} else {
			AppState state = ConfigLoader.getAppState(owner.getContext());
			state.purchaseInfo.setPhoneNumber(phone);
			state.purchaseInfo.setMsgVerfiyCode(code);
			new CardInfoTask(owner.getContext()).execute(new TaskResult[] {new TaskResult(card)});
		}
	}
}
