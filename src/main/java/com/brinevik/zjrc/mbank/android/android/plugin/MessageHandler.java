/*
 * Handler tied to a MsgClientJsImpl whose handleMessage ignores every message.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

class MessageHandler extends Handler {

	final MsgClientJsImpl owner;

	static {
		ELibrary.getLibrary().i1("MTU0NA==");
	}

	MessageHandler(MsgClientJsImpl owner) {

		// The no-argument Handler constructor binds to the creating thread's Looper, so that
		// thread must have one.
		super();

		this.owner=owner;
	}

	@Override
	public void handleMessage(Message mg) {

	}
}
