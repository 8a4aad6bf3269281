/*
 * Cancel handler for the warning that CheckPaaTask shows when a su binary is present; it closes
 * the dialog and finishes the payment activity with "cancel", so neither the failure dialog nor
 * the first screen is shown.
 */
package com.unionpay.uppay.task;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.widget.MessageDialog;

// Referenced classes of package com.unionpay.uppay.task:
//            CheckPaaTask

final class RootWarningCancelListener
    implements android.view.View.OnClickListener
{

    static 
    {
        ELibrary.getLibrary().i1("OTQ0");
    }

    RootWarningCancelListener(CheckPaaTask checkpaatask, MessageDialog messagedialog, PayActivity payactivity)
    {
        task = checkpaatask;
        dialog = messagedialog;
        activity = payactivity;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        activity.finishWithResult("cancel");
    }

    final CheckPaaTask task;
    final MessageDialog dialog;
    final PayActivity activity;
}
