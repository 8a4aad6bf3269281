package com.brinevik.common.zxing.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.edog.ELibrary;

/**
 * zxing设置类
 * 
 */
public final class SettingsFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    static {
        // Runs once, before the fragment class is first used.
        ELibrary.getLibrary().i1("MTE0Mg==");
    }

    /**
     * Filled in key order by findCheckBoxes.
     */
    private CheckBoxPreference[] checkBoxes;

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    private void bindPreferences() {

    }

    /**
     * Returns one slot per key, in the same order as the keys; no keys gives an empty array.
     */
    private static CheckBoxPreference[] findCheckBoxes(PreferenceScreen screen, String... keys) {
        CheckBoxPreference[] preferences = new CheckBoxPreference[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // A key missing from the screen leaves null in its slot; a preference of another type
            // throws ClassCastException.
            preferences[i] = (CheckBoxPreference) screen.findPreference(keys[i]);
        }
        return preferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {

    }

}
