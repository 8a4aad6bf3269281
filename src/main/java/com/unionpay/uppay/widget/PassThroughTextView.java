/*
 * A TextView that returns false from onTouchEvent, so it does not consume touches and they pass to
 * the parent. LabelWithIconView uses it for plain-text labels.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import com.edog.ELibrary;

final class PassThroughTextView extends TextView {
    final LabelWithIconView owner;

    static {
        ELibrary.getLibrary().i1("MTAxNg==");
    }

    PassThroughTextView(LabelWithIconView paramLabelWithIconView, Context context) {
        super(context);
        owner = paramLabelWithIconView;
    }
    @Override
    public final boolean onTouchEvent(MotionEvent motionevent) {
        return false;
    }
}
