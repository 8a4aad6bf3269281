/*
 * Shows the owner's progressDialog with text from the JSON msg field. An empty msg keeps the
 * earlier text, and a missing msg or bad JSON is caught, so nothing is shown.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import org.json.JSONObject;

class ShowMessageTask implements Runnable {

	final MsgClientJsImpl owner;

	final String json;

	ShowMessageTask(MsgClientJsImpl owner, String json) {

		this.owner=owner;
		this.json=json;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.getString("msg") != null
					&& !"".equals(obj.getString("msg"))) {
				owner.progressDialog.setTextContent(obj
						.getString("msg"));
			}
			owner.progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
