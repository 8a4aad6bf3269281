/*
 * Shows the preference screen from XmlIdConstants.preferences and keeps at least one of six
 * checkbox preferences checked. onCreate loads the screen, registers the fragment as a listener on
 * its shared preferences, looks the checkboxes up by key and applies the rule once. Every later
 * preference change applies the rule again.
 */
package com.brinevik.common.zxing.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.edog.ELibrary;
import com.brinevik.common.zxing.XmlIdConstants;

/**
 * zxing设置类
 * 
 */
public final class SettingsFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    static {
        ELibrary.getLibrary().i1("MTE0Mg==");
    }

    /**
     * Same order as the keys passed in onCreate. An entry is null when the XML lacks that key, and
     * bindPreferences would then throw NullPointerException.
     */
    private CheckBoxPreference[] checkBoxes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlIdConstants.preferences);
        PreferenceScreen screen = getPreferenceScreen();
        // The listener fires for changes to any key, not only these six, and each call just
        // recounts.
        screen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        checkBoxes = findCheckBoxes(screen, "preferences_decode_1D_product", "preferences_decode_1D_industrial",
                "preferences_decode_QR", "preferences_decode_Data_Matrix", "preferences_decode_Aztec",
                "preferences_decode_PDF417");
        // Applied here because stored initial values raise no change event.
        bindPreferences();
    }

    /** The last format checked cannot be unchecked: the scanner always reads one. */
    private void bindPreferences() {
        int checked = 0;
        for (CheckBoxPreference checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                checked++;
            }
        }
        for (CheckBoxPreference checkBox : checkBoxes) {
            // Example: with one box checked, checked = 1, so that box is disabled and the other
            // five stay enabled; with two checked, all six are enabled.
            checkBox.setEnabled(!(checked <= 1 && checkBox.isChecked()));
        }
    }

    private static CheckBoxPreference[] findCheckBoxes(PreferenceScreen screen, String... keys) {
        CheckBoxPreference[] preferences = new CheckBoxPreference[keys.length];
        for (int i = 0; i < keys.length; i++) {
            // findPreference returns null for an unknown key, and a preference of another type
            // makes this cast throw ClassCastException.
            preferences[i] = (CheckBoxPreference) screen.findPreference(keys[i]);
        }
        return preferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        bindPreferences();
    }

}
