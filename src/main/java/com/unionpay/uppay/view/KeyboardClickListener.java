/*
 * Applies key presses from the KeyboardPopup to the PIN field of a CardInfoView, using each key
 * view's id as its meaning.
 */
package com.unionpay.uppay.view;

import android.text.Editable;
import android.view.View;

import com.edog.ELibrary;
import android.widget.EditText;

final class KeyboardClickListener
    implements android.view.View.OnClickListener
{
    final CardInfoView owner;

    static 
    {
        ELibrary.getLibrary().i1("OTkx");
    }

    KeyboardClickListener(CardInfoView cardinfoview)
    {
        owner = cardinfoview;
    }

    @Override
    public final void onClick(View view)
    {
        // Key ids: a digit adds it (6 at most), 10 deletes the last one, 20 closes the keyboard.
        EditText edittext = owner.amountInput.getEditText();
        Editable text = edittext.getText();
        int key = view.getId();
        if(key == 20)
            owner.keyboard.dismiss();
        else
        if(key == 10)
        {
            if(text.length() > 0)
                text.delete(text.length() - 1, text.length());
        } else
        if(text.length() < 6)
            text.append(String.valueOf(key));
    }
}
