/*
 * Sorts the activity's contacts with its comparator and passes them to the adapter. ContactLoader
 * posts this task to the UI thread once loading is done.
 */
package com.brinevik.zjrc.mbank.android.android.contacts;

import java.util.Collections;

class ContactSortTask implements Runnable {

    final ContactLoader loader;

    ContactSortTask(ContactLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        Collections.sort(loader.activity.contacts, loader.activity.comparator);
        loader.activity.adapter.setContacts(loader.activity.contacts);
    }
}
