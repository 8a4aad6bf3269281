/*
 * Lists menu entries in one of two modes fixed at construction. In editable mode each row shows a
 * check box whose state is kept in checkedStates by row position. Otherwise each row shows an
 * arrow that opens its entry through MenuItemClickListener. setMenus sets both menus and the
 * inherited items field to the same list.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicMenuAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE3Nw==");
    }

    private ArrayList<DynamicMenuVo> menus;
    private boolean editable = false;
    /**
     * Keyed by position rather than by menu entry, so it is valid only for the current list;
     * setMenus clears it.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private SharedPreferences preferences;

    public DynamicMenuAdapter(Activity activity, boolean editable) {
        this.activity = activity;
        this.editable = editable;
        this.preferences = this.activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
    }

    private void updateCheckBox(boolean checked, CheckBox checkBox) {
        checkBox.setChecked(checked);
    }

    public ArrayList<DynamicMenuVo> getMenus() {
        return menus;
    }

    /** The rows; none checked. */
    public void setMenus(ArrayList<DynamicMenuVo> menus) {
        // getView reads menus, and the inherited items field is set too, so both see the new rows.
        this.menus = menus;
        this.items = menus;
        checkedStates.clear();
        notifyDataSetChanged();
    }

    @Override
    public void setData(List data) {
        // The list must be an ArrayList of DynamicMenuVo, because the cast passes it straight to
        // setMenus.
        setMenus((ArrayList<DynamicMenuVo>) data);
    }

    /** Row position → checked (editing). */
    public Map<Integer, Boolean> getCheckedStates() {
        // Returns the live map, not a copy: MenuCheckListener writes through it, and callers read
        // the checks from it.
        return checkedStates;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        DynamicMenuHolder holder;
        if (arg1 == null) {
            arg1 = LayoutInflater.from(activity).inflate(R.layout.menu_list_item, arg2, false);
            holder = new DynamicMenuHolder(this);
            holder.rowView = arg1;
            holder.iconView = (ImageView) arg1.findViewById(R.id.menu_row_icon);
            holder.titleView = (TextView) arg1.findViewById(R.id.menu_row_title);
            holder.checkBox = (CheckBox) arg1.findViewById(R.id.menu_row_check);
            holder.arrowView = (ImageView) arg1.findViewById(R.id.menu_row_arrow);
            arg1.setTag(holder);
        } else {
            holder = (DynamicMenuHolder) arg1.getTag();
        }
        DynamicMenuVo vo = menus.get(arg0);
        holder.titleView.setText(vo.getMenuName());
        AsyncImageLoader.getInstance(activity.getApplicationContext()).displayImage(vo.getMenuImg(), holder.iconView,
                R.drawable.menu_default);
        holder.checkBox.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.arrowView.setVisibility(editable ? View.GONE : View.VISIBLE);
        if (editable) {
            // The position is stored in the check box's tag so MenuCheckListener can key the map.
            // For example, if row 2 is checked and its view is then recycled for row 9, the map
            // has no entry for 9, Boolean.TRUE.equals(null) is false, and the box shows unchecked.
            holder.checkBox.setTag(arg0);
            updateCheckBox(Boolean.TRUE.equals(checkedStates.get(arg0)), holder.checkBox);
            // A new listener on each bind ties the box to this holder; in the other mode the arrow
            // instead gets the row's menu entry.
            holder.checkBox.setOnClickListener(new MenuCheckListener(this, holder));
        } else {
            holder.arrowView.setOnClickListener(new MenuItemClickListener(this, vo));
        }
        return arg1;
    }

}
