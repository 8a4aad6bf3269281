/*
 * Ends the session after a server reply: it clears the owner's login status and then opens the
 * main screen.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.base.ResponseData;
import com.brinevik.http.BaseResponseHandler;

class ResponseCallback extends BaseResponseHandler<ResponseData> {

	final MsgClientJsImpl owner;

	ResponseCallback(MsgClientJsImpl owner) {

		super();

		this.owner=owner;
	}

	@Override
	public void onSuccess(ResponseData res) {
		owner.cleanLoginStatus();
		owner.gotoMain();
	}

	@Override
	public void onFailure(int errorCode,
			String responseBody) {
		// Failure goes down the success path with a null response, so both outcomes end the same
		// way.
		onSuccess(null);
	}
}
