package com.brinevik.zjrc.mbank.android.android.contacts;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * 列表行点击事件
 *
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsActivity activity;

    static {
        // Runs once, when the class is first initialized.
        ELibrary.getLibrary().i1("MTQzMw==");
    }

    /**
     * Keeps the activity whose list rows this listener handles, for as long as the list keeps the
     * listener.
     */
    ContactItemClickListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

}
