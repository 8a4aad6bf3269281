/*
 * Handles touches on the PIN field: when a finger lifts, it opens the number keyboard of the
 * owning CardInfoView.
 */
package com.unionpay.uppay.view;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;

final class CardTouchListener implements android.view.View.OnTouchListener
{
    final CardInfoView owner;

    static 
    {
        ELibrary.getLibrary().i1("OTg3");
    }

    CardTouchListener(CardInfoView cardinfoview)
    {
        owner = cardinfoview;
    }

    /**
     * Returning false leaves the event unconsumed, so the EditText still handles it. DOWN and MOVE
     * events trigger nothing here.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
            owner.showKeyboard();
        return false;
    }
}
