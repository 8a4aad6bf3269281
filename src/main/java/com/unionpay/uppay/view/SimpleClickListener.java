/*
 * Handles the send-code button of SimpleInputView: an invalid phone opens a message dialog and
 * stops; a valid one starts SendVerifyCodeTask with the phone and the button, then shows the 60
 * countdown.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.task.SendVerifyCodeTask;
import com.unionpay.uppay.task.TaskResult;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.MessageDialog;

final class SimpleClickListener implements View.OnClickListener {
	final SimpleInputView owner;

	static {
		ELibrary.getLibrary().i1("OTgw");
	}

	SimpleClickListener(SimpleInputView v) {
		owner = v;
	}

	public void onClick(View v) {
		// The code goes to the bound card's phone; without one there is nothing to send to.
		String phone = owner.phoneField.getEditText().getText().toString();
		// The phone field is disabled and filled from the purchase info, so this check fails when
		// the stored number is not exactly 11 digits.
		if (!InputFormView.isValidPhone(phone)) {
			MessageDialog dialog = new MessageDialog(owner.getContext());
			dialog.showMessage(UiResources.invalidPhoneMessage);
			dialog.setPositiveClickListener(new DialogOkListener(this, dialog));
			dialog.setOnDismissListener(new PhoneDialogDismissListener(this));
			return;
		}
		new SendVerifyCodeTask(owner.getContext()).execute(new TaskResult[] {new TaskResult(phone, owner.sendCodeButton)});
		owner.showCountdown();
	}

}
