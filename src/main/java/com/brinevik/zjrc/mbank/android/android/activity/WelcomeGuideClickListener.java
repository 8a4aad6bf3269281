/*
 * Click handler for the page dots of WelcomeGuideActivity. It casts the clicked view's tag to
 * Integer and passes it to goToPage, so every view using this listener needs an Integer tag: a
 * null tag fails on unboxing, and a tag of another type fails the cast.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;

import com.edog.ELibrary;

class WelcomeGuideClickListener implements View.OnClickListener {


    final WelcomeGuideActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI0MQ==");
    }

    WelcomeGuideClickListener(WelcomeGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A dot carries the index of its page.
        activity.goToPage((Integer) v.getTag());
    }

}
