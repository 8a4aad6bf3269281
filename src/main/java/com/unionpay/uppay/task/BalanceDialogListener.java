/*
 * Click handler that BalanceQueryTask attaches to its balance dialog; pressing the positive button
 * dismisses the dialog it was built with and leaves the payment flow where it is.
 */
package com.unionpay.uppay.task;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;

// Referenced classes of package com.unionpay.uppay.task:
//            BalanceQueryTask

final class BalanceDialogListener
    implements android.view.View.OnClickListener
{

    static 
    {
        ELibrary.getLibrary().i1("OTQ3");
    }

    BalanceDialogListener(BalanceQueryTask balancequerytask, MessageDialog messagedialog)
    {
        task = balancequerytask;
        dialog = messagedialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    final BalanceQueryTask task;
    final MessageDialog dialog;
}
