package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

/**
 * Item click listener for a KeywordFragment. YaoUrlItemCallback holds it as its owner.
 */
class YaoItemClickListener implements AdapterView.OnItemClickListener {
    final KeywordFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQyMQ==");
    }

    YaoItemClickListener(KeywordFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> p, View v, int position, long id)
    {
    }
}
