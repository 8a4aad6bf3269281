/*
 * Handles submit on the SMS input view: it checks that a verification code was typed, stores the
 * phone number and code in the shared AppState and starts SMS verification.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import android.widget.EditText;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.task.SmsVerifyTask;
import com.unionpay.uppay.task.TaskResult;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.UiResources;

final class SubmitClickListener implements android.view.View.OnClickListener
{
    final SimpleInputView owner;

    static 
    {
        ELibrary.getLibrary().i1("OTg2");
    }

    SubmitClickListener(SimpleInputView simpleinputview)
    {
        owner = simpleinputview;
    }

    @Override
    public final void onClick(View view)
    {
        // The bound card is paid once its SMS code is checked.
        EditText code = owner.verifyCodeField.getEditText();
        // Only emptiness is checked, so a non-empty code of any length goes on. An empty one shows
        // the error on the field and starts nothing.
        if(code.getText().length() == 0)
        {
            code.setError(UiResources.missingCodeMessage);
            return;
        }
        AppState appstate = ConfigLoader.getAppState(owner.getContext());
        appstate.smsInfo.setPhoneNumber(owner.phoneField.getEditText().getText().toString());
        appstate.smsInfo.setMsgVerfiyCode(code.getText().toString());
        // Chained assignment: selectedCard and cardTypeInfo both end up as the same bankCard
        // object.
        appstate.selectedCard = appstate.cardTypeInfo = appstate.bankCard;
        // The task gets one empty TaskResult.
        new SmsVerifyTask(owner.getContext()).execute(new TaskResult[] {new TaskResult()});
    }
}
