/*
 * Turns a card picked on the wheel into a call of the page function stored in the plugin's
 * pendingValue, passing the card number as a quoted string.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.OnWheelSelectedListener;

import java.util.List;

class CardListItemListener implements OnWheelSelectedListener {

    static {
        ELibrary.getLibrary().i1("MTUyOQ==");
    }

    final CardListCallback callback;
    final List items;

    CardListItemListener(CardListCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onWheelSelected(int index) {
        // pendingValue is read at selection time; with pendingValue "setCard" and item "A" the URL
        // is javascript:setCard('A'), loaded on the UI thread by CardSelectLoadUrlTask.
        callback.task.plugin.activity.runOnUiThread(new CardSelectLoadUrlTask(this,
                "javascript:" + callback.task.plugin.pendingValue + "('" + items.get(index) + "')"));
    }
}
