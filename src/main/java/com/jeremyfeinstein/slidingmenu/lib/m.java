package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Told when the sliding menu opens (SlidingMenu.setOnOpenListener).
 */
public interface m {

	void a();
}
