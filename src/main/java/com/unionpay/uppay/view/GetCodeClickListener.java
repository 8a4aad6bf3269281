/*
 * Handles the send-code button of InputFormView: an invalid phone marks the phone field through
 * setError(1) and stops; a valid one starts SendVerifyCodeTask with the phone and the button, then
 * sets a countdown of 60.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.task.SendVerifyCodeTask;
import com.unionpay.uppay.task.TaskResult;

final class GetCodeClickListener implements View.OnClickListener {
	final InputFormView owner;

	static {
		ELibrary.getLibrary().i1("OTc2");
	}

	GetCodeClickListener(InputFormView v) {
		owner = v;
	}

	public void onClick(View v) {
		// The code goes to the phone number given; the button counts down meanwhile.
		String phone = owner.phoneField.getEditText().getText().toString();
		// Needs exactly 11 digits, so a typed space or a shorter number fails here.
		if (!InputFormView.isValidPhone(phone)) {
			owner.setError(1);
			return;
		}
		new SendVerifyCodeTask(owner.getContext()).execute(new TaskResult[] {new TaskResult(phone, owner.sendCodeButton)});
		owner.setCountdown(60);
	}
}
