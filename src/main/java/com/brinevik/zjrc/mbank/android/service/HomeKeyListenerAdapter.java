package com.brinevik.zjrc.mbank.android.service;

import com.edog.ELibrary;

/**
 * HomeKeyListener adapter.<br/>
 * @see <ul><li>{@link com.brinevik.zjrc.mbank.android.service.HomeKeyListener#onHomePressed()}</li>
 *   <li>{@link com.brinevik.zjrc.mbank.android.service.HomeKeyListener#onRecentPressed()}</li></ul>
 */
class HomeKeyListenerAdapter implements HomeKeyListener {
	/**
	 * Passed to HomeKeyWatcher by MainService; keeps a reference to the service for handling the
	 * two key events.
	 */
	final MainService owner;

	static{ELibrary.getLibrary().i1("MTYzMA==");}

	HomeKeyListenerAdapter(MainService owner){
		this.owner = owner;
	}

	@Override
	public void onHomePressed() {
		// Leaving the app asks for the lock screen on the next start.
		owner.preferences.edit().putBoolean("LOCK_FLAG", true).commit();
	}

	@Override
	public void onRecentPressed() {
		owner.preferences.edit().putBoolean("LOCK_FLAG", true).commit();
	}
}
