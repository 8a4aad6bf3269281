package com.unionpay.uppay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.unionpay.UPPayAssistEx;
import com.unionpay.engine.PaymentServer;
import com.unionpay.uppay.widget.LabelWithIconView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one payment the way a user and a caller would: the caller starts it with
 * UPPayAssistEx.startPayByJAR, the user fills the screens, the caller reads pay_result.
 */
final class PayFlow {

    final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    PayActivity pay;

    PayFlow() {
        // AsyncTask work runs on the calling thread; its results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the payment of tn, as the app's caller does, and lets the order check run. */
    PayFlow start(String tn) {
        UPPayAssistEx.startPayByJAR(caller, PayActivity.class, null, null, tn, "01");
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        if (started.requestCode != 10)
            throw new AssertionError("request code " + started.requestCode);
        pay = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
        idle();
        return this;
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The caller's view of the end: the pay_result extra, or null while the payment runs. */
    String result() {
        if (!pay.isFinishing())
            return null;
        Intent data = shadowOf(pay).getResultIntent();
        shadowOf(caller).receiveResult(new Intent(caller, PayActivity.class), shadowOf(pay).getResultCode(), data);
        return data.getStringExtra("pay_result");
    }

    View screen() {
        return ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
    }

    Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** All texts shown on the screen, or in the dialog when one is open. */
    String texts() {
        StringBuilder out = new StringBuilder();
        for (TextView v : views(dialog() != null ? dialog().getWindow().getDecorView() : screen(), TextView.class))
            if (v.isShown() && v.getText().length() > 0)
                out.append(v instanceof Button ? "[" + v.getText() + "]" : v.getText()).append(" | ");
        return out.toString();
    }

    /** Prints what the user sees now (the README example reads it). */
    void show(String step) {
        System.out.println(step + ": " + texts());
    }

    /** The field whose hint is the given text. */
    EditText field(String hint) {
        for (EditText e : views(screen(), EditText.class))
            if (hint.contentEquals(e.getHint() == null ? "" : e.getHint()))
                return e;
        throw new AssertionError("no field " + hint + " on " + texts());
    }

    void type(String hint, String text) {
        field(hint).setText(text);
    }

    /** Clicks the button (or the button under a label) showing text, in the dialog when one is open. */
    void click(String text) {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : screen();
        for (TextView v : views(root, TextView.class)) {
            if (!text.contentEquals(v.getText()) || !v.isShown())
                continue;
            if (v instanceof Button) {
                v.performClick();
            } else {
                for (Button b : views((View) v.getParent(), Button.class))
                    b.performClick();
            }
            idle();
            return;
        }
        throw new AssertionError("no button " + text + " on " + texts());
    }

    /** Ticks the box of the payment terms. */
    void acceptTerms() {
        views(screen(), LabelWithIconView.class).get(0).getChildAt(0).performClick();
    }

    /** Types a PIN on the screen's random keyboard, which a touch on the PIN field opens. */
    void enterPin(String hint, String pin) {
        field(hint).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        View keys = shadowOf(pay.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = views(keys, GridView.class).get(0);
        ListAdapter adapter = grid.getAdapter();
        for (char c : (pin + "#").toCharArray()) {
            long id = c == '#' ? 20 : c - '0';
            for (int i = 0; i < adapter.getCount(); i++)
                if (adapter.getItemId(i) == id)
                    adapter.getView(i, null, grid).performClick();
        }
        idle();
    }

    /** The SMS code the server sent to phone, as its owner reads it. */
    static String smsTo(String phone) {
        return PaymentServer.smsCodeSentTo(phone);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<T>();
        if (type.isInstance(root))
            out.add((T) root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return out;
    }
}
