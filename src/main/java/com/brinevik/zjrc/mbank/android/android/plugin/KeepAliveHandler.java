package com.brinevik.zjrc.mbank.android.android.plugin;

import android.os.Handler;
import android.os.Message;

/**
 * Keeps a wait panel from locking the page (防锁死): KeepAliveThread's message 0, 30 s after the
 * panel opened, closes it if it is still up.
 */
class KeepAliveHandler extends Handler {

	final MsgClientJsImpl owner;

	KeepAliveHandler(MsgClientJsImpl owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && owner.running) {
			new HideWaitPanelTask(owner).run();
		}
	}
}
