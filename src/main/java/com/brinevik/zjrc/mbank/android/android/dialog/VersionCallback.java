/*
 * Receives the version answer for UpdateDialogActivity. A non-empty url brings up the update offer
 * with the server's message; otherwise the message is shown as a notice. A failure shows its
 * message in the same notice dialog.
 */
package com.brinevik.zjrc.mbank.android.android.dialog;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.util.StringUtil;
import com.brinevik.zjrc.mbank.android.android.entity.version.VersionResponse;

import org.apache.http.Header;
import org.json.JSONObject;

class VersionCallback extends
		ResultCodeResponseHandler<VersionResponse> {
	String appName = "";
	String url = "";
	String versionType = "1";
	final UpdateDialogActivity activity;
	private JSONObject json;

	static {
		ELibrary.getLibrary().i1("MTI4MA==");
	}

	VersionCallback(UpdateDialogActivity activity1, Class<VersionResponse> voClazz) {
		super(voClazz);
		this.activity = activity1;
	}

	@Override
	public void onRawSuccess(int paramInt, Header[] paramArrayOfHeader,
			String paramString) {
	}

	@Override
	public void onRawFailure(int paramInt, Header[] paramArrayOfHeader,
			String paramString, Throwable paramThrowable) {
	}

	@Override
	public void onSuccess(VersionResponse response) {
		// The server sends a download address only when it has a newer version than the app's.
		if (!StringUtil.isEmpty(response.getUrl())) {
			// The url becomes the address the download button opens, and the message becomes the
			// dialog's text.
			activity.showUpdateDialog(response.getUrl(), response.getMessage());
		} else {
			activity.showNotice(response.getMessage());
		}
	}

	@Override
	public void onFailure(String code, String message) {
		// The failure message appears in the same notice dialog that a no-update answer uses.
		activity.showNotice(message);
	}
}
