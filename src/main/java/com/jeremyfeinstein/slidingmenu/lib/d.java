package com.jeremyfeinstein.slidingmenu.lib;

/**
 * A c that does nothing, for listeners that want only one of its calls.
 */
class d implements c {

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void a(int position) {
	}
}
