package com.seltarix.bluetooth2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;

/**
 * Runs on the message thread; every message it receives is discarded.
 */
final class ReplyHandler extends Handler {

	private BluetoothPrinter owner;

	// Library setup
	static {
		// Runs once when the class is first loaded, before any handler exists.
		ELibrary.getLibrary().i1("Njcy");
	}

	ReplyHandler(BluetoothPrinter owner,Looper looper){
		super(looper);
		this.owner=owner;
	}
	// callback messages from bluetooth are ignored
	@Override
	public final void handleMessage(Message msg){
	}
}
