package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Told by CustomViewAbove where it goes: position 0 shows the menu behind, 1 the content.
 */
interface c {

	/** While scrolling: the position settled last, how far (0..1) and how many pixels it has moved. */
	void a(int position, float positionOffset, int positionOffsetPixels);

	/** A new position was chosen. */
	void a(int position);
}
