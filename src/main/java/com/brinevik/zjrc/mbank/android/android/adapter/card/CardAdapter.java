package com.brinevik.zjrc.mbank.android.android.adapter.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.android.adapter.BaseListAdapter;

public class CardAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4NA==");
    }

    AsyncImageLoader cardService;
    private LayoutInflater inflater;
    private boolean selectable;

    /**
     * selectable is fixed per instance. The image loader is obtained with the application context
     * rather than the activity passed in.
     */
    public CardAdapter(Activity host, boolean selectable) {
        this.activity = host;
        this.inflater = LayoutInflater.from(host);
        this.selectable = selectable;
        this.cardService = AsyncImageLoader.getInstance(host.getApplicationContext());
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        return null;
    }

}
