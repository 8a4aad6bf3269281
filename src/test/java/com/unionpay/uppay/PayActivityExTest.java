package com.unionpay.uppay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.unionpay.UPPayAssistEx;
import com.unionpay.engine.PaymentServer;
import com.unionpay.mpay.languages.Strings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The second payment UI as a caller starts it: the first page, the engine's answer, the end. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityExTest {

    final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    PayActivityEx start(String tn) {
        UPPayAssistEx.startPayByJAR(caller, PayActivityEx.class, null, null, tn, "01");
        return Robolectric.buildActivity(PayActivityEx.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The message shown; its OK is clicked. */
    static String messageThenOk() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = String.valueOf(shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    static String result(PayActivityEx pay) {
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        return shadowOf(pay).getResultIntent().getStringExtra("pay_result");
    }

    @Test
    public void unpaidAnswerShowsItsMessageAndOkEndsWithFail() {
        PayActivityEx pay = start(PaymentServer.placeOrder("M1001", "Book shop", "1999", "Two books"));
        ViewGroup page = (ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(page.getChildAt(0) instanceof ProgressBar && page.getChildAt(0).isShown());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The engine answers a payment of the order (as a page's request f.g asks it): unpaid.
        pay.engine.g("6212345678901234569");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());
        assertEquals(PaymentServer.UNPAID, messageThenOk());
        assertEquals("fail", result(pay));
    }

    @Test
    public void anIntentWithoutAnOrderShowsItsErrorAndOkEndsWithFail() {
        PayActivityEx pay = start(null);
        assertEquals(Strings.ar.noOrder, messageThenOk());
        assertEquals("fail", result(pay));
    }
}
