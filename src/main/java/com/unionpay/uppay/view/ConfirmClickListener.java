/*
 * Handles the confirm button of the PIN screen: it checks the typed PIN and either shows an error
 * dialog or stores the PIN and starts the purchase.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.task.PurchaseTask;
import com.unionpay.uppay.task.TaskResult;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.MessageDialog;

final class ConfirmClickListener implements android.view.View.OnClickListener
{
    final CardInfoView owner;

    static 
    {
        ELibrary.getLibrary().i1("OTg4");
    }

    ConfirmClickListener(CardInfoView cardinfoview)
    {
        owner = cardinfoview;
    }

    @Override
    public final void onClick(View view)
    {
        // The PIN has 6 digits; then the purchase runs.
        String pin = owner.amountInput.getEditText().getText().toString();
        // matches requires the whole string to fit, so only exactly six digits pass: 123456
        // passes, while 12345 and 1234567 fail.
        if(!pin.matches("\\d{6}"))
        {
            MessageDialog messagedialog = new MessageDialog(owner.getContext());
            messagedialog.showMessage(UiResources.invalidPinMessage);
            // The dialog's positive button closes it and reopens the keyboard so the user can type
            // again.
            messagedialog.setPositiveClickListener(new ConfirmDialogClickListener(this, messagedialog));
        } else
        {
            // The PIN is stored in the shared purchase info before the task starts; the task gets
            // one empty TaskResult.
            ConfigLoader.getAppState(owner.getContext()).purchaseInfo.setPassword(pin);
            new PurchaseTask(owner.getContext()).execute(new TaskResult[] {new TaskResult()});
        }
    }
}
