/*
 * Turns each new search text into a list update. It stores the keyword, shows the clear icon only
 * while there is text, and gives the adapter the filtered contacts.
 */
package com.brinevik.zjrc.mbank.android.android.contacts;

import android.view.View;

import com.edog.ELibrary;

/**
 * @ClassName: SearchCallbackImpl
 */
class SearchCallbackImpl implements SearchCallback {

    final ContactsActivity activity;

    static {
        ELibrary.getLibrary().i1("MTQzMg==");
    }

    SearchCallbackImpl(ContactsActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onQueryChanged(String s) {
        activity.keyword = s;
        activity.clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        activity.adapter.setContacts(activity.filterContacts(s));
    }

}
