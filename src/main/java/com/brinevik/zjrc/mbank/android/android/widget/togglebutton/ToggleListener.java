package com.brinevik.zjrc.mbank.android.android.widget.togglebutton;

/** Told the new state of a ToggleButtonSmart that the user switched. */
public interface ToggleListener {

	void onToggle(boolean on);
}
