/*
 * Builds and shows a non-cancelable alert from page JSON with msg, title, ok_btn and button texts,
 * storing it in owner.alertDialog. The button listeners get the parsed JSON so they can later call
 * the ok_func or cancle_func page functions.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.AlertDialog;

import com.brinevik.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ShowAlertTask implements Runnable {

	final MsgClientJsImpl owner;

	final String json;

	ShowAlertTask(MsgClientJsImpl owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {

			JSONObject obj = new JSONObject(json);
			// The builder is kept on the owner, so other tasks such as TimeoutAlertTask reuse the
			// last one created here.
			owner.dialogBuilder = new AlertDialog.Builder(owner.activity);

			owner.dialogBuilder.setCancelable(false);

			if (json.indexOf("type") > 0) {
				owner.dialogBuilder.setMessage(obj.getString("msg"))
						.setCancelable(false);
			} else {
				owner.dialogBuilder.setMessage(obj.getString("msg"));
			}

			// getString throws JSONException for a missing msg, title or ok_btn, and the catch
			// then drops the whole alert.
			owner.dialogBuilder.setTitle(obj.getString("title"));

			Logger.logDebug("TAG", "alert json:" + obj.toString());

			// With ok_btn true the positive button is ok_text running ok_func. Otherwise the
			// positive slot gets cancle_text running cancle_func, and a missing cancle_text throws
			// and aborts the alert.
			if (obj.getBoolean("ok_btn")) {
				Logger.logDebug("www", "进入ok_func");

				owner.dialogBuilder.setPositiveButton(obj.getString("ok_text"), new AlertOkListener(this, obj));
			} else {

				Logger.logDebug("www", "进入cancle_func1");

				if (obj.getString("cancle_text") != null)
					owner.dialogBuilder
							.setPositiveButton(obj.getString("cancle_text"), new AlertCancelListener(this, obj));
			}

			// A second, negative button appears only when ok_btn is true and cancle_text is
			// present. An empty cancle_text falls back to 取消.
			if (obj.getBoolean("ok_btn") && obj.has("cancle_text")) {

				Logger.logDebug("www", "进入cancle_func2");

				String btnTxt = null;

				if (obj.getString("cancle_text").toString().length() > 0)
					btnTxt = obj.getString("cancle_text");
				else
					btnTxt = "取消";
				owner.dialogBuilder.setNegativeButton(btnTxt, new AlertNegativeListener(this, obj));
			}

			// Showing is skipped while the activity is finishing, so no window is attached to an
			// activity on its way out.
			if (!owner.activity.isFinishing())
				owner.alertDialog = owner.dialogBuilder.show();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}


}
