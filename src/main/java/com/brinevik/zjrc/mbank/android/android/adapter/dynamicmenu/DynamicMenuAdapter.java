package com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Menu list adapter; editable picks the mode, and checkedStates maps an Integer key to a checked
 * flag.
 */
public class DynamicMenuAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE3Nw==");
    }

    private ArrayList<DynamicMenuVo> menus;
    private boolean editable = false;
    /**
     * Starts empty, so a key never set has no entry and get returns null rather than false.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private SharedPreferences preferences;

    public DynamicMenuAdapter(Activity activity, boolean editable) {
        this.activity = activity;
        this.editable = editable;
        // Opens the same preference file and mode as ReadMessageAdapter, through the activity
        // passed in.
        this.preferences = this.activity.getSharedPreferences("ZJRC_USER_SETTING", 0);
    }

    private void updateCheckBox(boolean checked, CheckBox checkBox) {
    }

    public ArrayList<DynamicMenuVo> getMenus() {
        return null;
    }

    public void setMenus(ArrayList<DynamicMenuVo> menus) {
    }

    @Override
    public void setData(List data) {
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return null;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        return null;
    }

}
