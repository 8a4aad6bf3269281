package com.brinevik.zjrc.mbank.android.android.view;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener bound to one PluginToolbar, which is fixed at construction.
 */
class ToolbarClickListener implements View.OnClickListener  {
    final PluginToolbar owner;

    static {
        ELibrary.getLibrary().i1("MTU1NQ==");
    }

    ToolbarClickListener(PluginToolbar toolbar) {
       owner = toolbar;
    }
    /**
     * Back goes back a page; back, close and a tap on the pane close the pad.
     */
    @Override
    public void onClick(View v) {
        if ("back".equals(v.getTag())) {
            owner.plugin.goBack();
        }
        owner.plugin.hideContentPad();
    }
}
