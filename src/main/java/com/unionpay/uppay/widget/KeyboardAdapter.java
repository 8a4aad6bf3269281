/*
 * Supplies the 12 keys of KeyboardPopup's 3-column grid: the ten digits in shuffled order plus a
 * delete key and a done key. Each key is a Button whose id is its value, wired to the popup's
 * shared click listener so that listener can tell keys apart by view id.
 */
package com.unionpay.uppay.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.edog.ELibrary;
import com.unionpay.uppay.model.Dimens;

import java.util.Collections;
import java.util.HashMap;
import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.Button;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;

/**
 * 
 * 数字随机排列的键盘适配器
 *
 */
final class KeyboardAdapter extends BaseAdapter {

    private HashMap cache;
    
    final KeyboardPopup owner;

    /**
     * For example a 480 px screen and a 16 px unit give (480 - 32) / 3 = 149 px, the remainder
     * dropped.
     */
    private final int cellWidth = (Dimens.screenWidth - Dimens.marginUnit * 2) / 3;

    static {
        ELibrary.getLibrary().i1("MTAyMg==");
    }
    
    public KeyboardAdapter(KeyboardPopup owner) {
        super();
        this.owner = owner;
        // Shuffles the shared static list in place, reordering digits for every reader of
        // KeyboardPopup.digits.
        Collections.shuffle(KeyboardPopup.digits);
        cache = new HashMap();
    }

    @Override
    public int getCount() {
        return 12;
    }

    @Override
    public Object getItem(int i) {
        return Long.valueOf(getItemId(i));
    }

    @Override
    public long getItemId(int i) {
        // Positions 0-8 take list entries 0-8, position 9 is delete (10), position 10 takes entry
        // 9 and position 11 is done (20), so the bottom row of the grid reads delete, digit, done.
        return i == 9 ? 10L
                : i == 11 ? 20L
                : i == 10 ? ((Integer) KeyboardPopup.digits.get(i - 1)).intValue()
                : ((Integer) KeyboardPopup.digits.get(i)).intValue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Key ids: the digit itself, 10 deletes, 20 closes the keyboard.
        Button key = (Button) cache.get(Integer.valueOf(position));
        // Buttons are cached by position, so a key keeps its digit for this adapter's life and
        // convertView is never used.
        if (key == null) {
            long id = getItemId(position);
            key = new Button(owner.context);
            key.setId((int) id);
            key.setText(id == 10 ? UiResources.deleteKeyText : id == 20 ? UiResources.doneKeyText : String.valueOf(id));
            key.setTextColor(Color.BLACK);
            key.setBackgroundDrawable(DrawableUtil.createStateDrawable(owner.context, DrawableUtil.secondaryButtonBg));
            key.setLayoutParams(new AbsListView.LayoutParams(cellWidth, Dimens.buttonHeight));
            key.setOnClickListener(owner.clickListener);
            cache.put(Integer.valueOf(position), key);
        }
        return key;
    }

}
