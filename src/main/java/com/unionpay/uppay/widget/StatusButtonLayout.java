/*
 * Button with a text label drawn over it, where the label can run a timed countdown. Clicks and
 * enabled state go to the inner Button; setProgress disables it and starts a ResultHandler, which
 * rewrites the label once a second and restores it at the end.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.edog.ELibrary;
import com.unionpay.uppay.util.UiResources;

public final class StatusButtonLayout extends RelativeLayout {

    private int width = 0;
    private int height = 0;

    /**
     * Package-visible so ResultHandler can rewrite its text and colour during the countdown.
     */
    LabelView label;
    private Button button;
    Thread worker;
    /**
     * Label colour during the countdown; ResultHandler sets black at the end, whatever the colour
     * was before.
     */
    int progressColor = Color.BLACK;

    static {
        ELibrary.getLibrary().i1("MTAyMA==");
    }

    public StatusButtonLayout(Context context, String message, Drawable drawable) {
        this(context, message, drawable, 0, 0);
    }

    public StatusButtonLayout(Context context, String message, Drawable drawable, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;

        int w, h;

        // A size of 0 means WRAP_CONTENT; the same rule is applied again to the inner button
        // below.
        if (this.width == 0) {
            w = LayoutParams.WRAP_CONTENT;
        } else {
            w = this.width;
        }

        if (this.height == 0) {
            h = LayoutParams.WRAP_CONTENT;
        } else {
            h = this.height;
        }

        this.setLayoutParams(new LayoutParams(w, h));

        label = new LabelView(context, UiResources.buttonTextSize, Color.BLACK, message);
        label.setBackgroundColor(Color.TRANSPARENT);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        label.setLayoutParams(lp);
        label.setGravity(Gravity.CENTER);
        this.addView(label);

        button = new Button(context);
        button.setBackgroundDrawable(drawable);

        if (this.width == 0) {
            w = LayoutParams.WRAP_CONTENT;
        } else {
            w = this.width;
        }

        if (this.height == 0) {
            h = LayoutParams.WRAP_CONTENT;
        } else {
            h = this.height;
        }

        LayoutParams blp = new LayoutParams(w, h);
        blp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.addView(button, blp);
        // The button was added after the label and would cover it, so the label is raised to draw
        // on top.
        label.bringToFront();
    }

    /**
     * 向handler发送what为-1的消息
     */
    static void sendFinishMessage(Handler handler) {
        Message message = new Message();
        message.what = -1;
        handler.sendMessage(message);
    }

    @Override
    public void setEnabled(boolean value) {
        // Also disables the inner Button, which is the view that receives clicks.
        super.setEnabled(value);
        button.setEnabled(value);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes on the inner Button, which fills the layout, not on the layout itself.
        button.setOnClickListener(l);
    }

    public void setText(String value) {
        label.setText(value);
    }

    /**
     * The colour of the label while counting down.
     */
    public void setNoBackgroundProgress(int color) {
        progressColor = color;
    }

    public void setProgress(int percent) {
        // Counts down the given seconds on the label with the button disabled, then shows the text again.
        setEnabled(false);
        // The handler is created here, so this must run on a thread with a Looper, normally the UI
        // thread; the restore text is what the label shows at this moment, and the value given is
        // the number of seconds.
        new ResultHandler(this, label.getText().toString(), UiResources.secondsText).sendEmptyMessage(percent);
    }

}
