/*
 * Starting page of the payment. The constructor adds a progress bar and reads the order from the
 * launching Intent. It then starts the task looked up from the PayActivityEx held in e and
 * initializes the native environment. After that it either registers this view with f or shows an
 * error dialog. Startup failures and any nonzero code in a JSON reply end in a one-button dialog,
 * and its click finishes the activity with pay_result fail.
 */
package com.unionpay.mpay.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivityEx;

import org.json.JSONObject;

public final class PayStartView extends BasePayView implements com.unionpay.mpay.utils.q, DialogInterface.OnClickListener {
    private ProgressBar a = null;

    private String o = null;

    private int p = 0;

    private int q = 0;

    static {
        ELibrary.getLibrary().i1("ODMx");
    }

    public PayStartView(Context context) {
        super(context);
        g_3 = 1;
        d();
        Activity activity = (Activity) context;
        // b is passed here before its w fields are read for the mode check and the init call
        // below.
        boolean intentValid = com.unionpay.mpay.utils.OrderIntentReader.a(activity.getIntent(), b);
        com.unionpay.mpay_v2.tasks.b task = (com.unionpay.mpay_v2.tasks.b) ((PayActivityEx) e)
                .a(com.unionpay.mpay_v2.tasks.b.class.toString());
        task.a(new ah(this, task));
        task.a();
        f.a();

        boolean notDefaultMode = !b.w.c.equalsIgnoreCase("00");
        int initJNIEnv = f.initJNIEnv(activity, notDefaultMode, b.w.d);
        // Order of checks: a valid order with a positive result starts the engine. A negative
        // result shows error 7, even when the order is also invalid. An invalid order with a zero
        // result shows error 5. A valid order with a zero result shows nothing and leaves the
        // progress bar up.
        if (intentValid && initJNIEnv > 0) {
            this.p = 1;
            f.a(initJNIEnv);
            f.b(b.a);
            f.a(this);
        } else if (initJNIEnv < 0) {
            b(7, null);
        } else if (!intentValid) {
            b(5, null);
        }
    }

    static int access$3700(PayStartView view) {
        // Post-increment: the first call returns 0 and leaves q at 1.
        return view.q++;
    }

    /** The message with one button (alignText) that ends the payment. */
    private void a(String title, String text, String alignText) {
        new AlertDialog.Builder(e).setTitle(title).setMessage(text).setCancelable(false)
                .setPositiveButton(alignText, this).show();
    }

    static int access$3800(PayStartView view) {
        return view.q;
    }

    /** An error: 5 no order, 7 the engine did not start, else the engine's refusal with its message. */
    private void b(int errorType, String errorMsg) {
        // A non-null message always wins. Without one, code 5 picks the no-order text and any
        // other code, such as 7, picks the engine-failed text.
        a(null, errorMsg != null ? errorMsg : errorType == 5 ? com.unionpay.mpay.languages.Strings.ar.noOrder
                : com.unionpay.mpay.languages.Strings.ar.engineFailed, e.getString(android.R.string.ok));
    }

    static void access$3900(PayStartView view) {
        view.f();
    }

    private final void f() {
    }

    @Override
    public final void a(int key, byte data[]) {
    }

    /** The engine's answer: a code other than 0 ends the payment with its message. */
    @Override
    public final void a(JSONObject object) {
        // A reply without a code reads as -1 and counts as an error. optString gives an empty
        // string, not null, when message is absent, so that dialog shows empty text instead of a
        // fallback.
        int code = object.optInt("code", -1);
        if (code != 0)
            b(code, object.optString("message"));
    }

    public final void b(String result) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void c(int id) {
    }

    /** The page shows its progress while the engine starts. */
    @Override
    protected final void d() {
        a = new ProgressBar(e);
        addView(a);
    }

    /** Ends the payment with pay_result fail, as PayActivity ends. */
    public final void e() {
        ((Activity) e).setResult(Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        ((Activity) e).finish();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is not cancelable, so a button press here is the only way out, and it always
        // ends the payment.
        e();
    }
}
