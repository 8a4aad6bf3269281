/*
 * Counts down on a background thread by posting messages to owner.timeoutHandler, which
 * TimerHandler turns into progress text and a final page callback. It reads time, message and
 * callBack from the JSON. It then sends one what 0 message per second with the text message plus
 * the remaining seconds, and finally a what 1 message carrying the callback name.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class CountdownThread extends Thread {

	final MsgClientJsImpl owner;

	final String json;

	CountdownThread(MsgClientJsImpl impl, String json) {
		owner = impl;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject data = new JSONObject(json);

			int sec = data.getInt("time");

			String msg = data.getString("message");

			String callback = data.getString("callBack");

			// The do-while always sends at least one tick. With time 3 the texts are message3,
			// message2, message1 and message0, so the callback follows about four seconds later.
			do {

				Message mg = owner.timeoutHandler.obtainMessage();

				String send = msg + sec;

				mg.obj = send;

				owner.timeoutHandler.sendMessage(mg);
				sec--;
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (sec >= 0);

			Message mg = owner.timeoutHandler
					.obtainMessage();
			mg.what = 1;
			mg.obj = callback;

			owner.timeoutHandler.sendMessage(mg);
		} catch (JSONException e) {

			e.printStackTrace();
		}

	}
}
