/*
 * Clears the shared UserLoginInfo singleton whichever way the request ends. The response body and
 * error code are never inspected, so no outcome keeps the login data.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.base.ResponseData;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;

class SessionCallback extends BaseResponseHandler<ResponseData> {

	final SessionTools tools;

	SessionCallback(SessionTools tools) {

		super();

		this.tools=tools;
	}

	@Override
	public void onSuccess(ResponseData res) {
		UserLoginInfo.getInstances().clean();
	}

	@Override
	public void onFailure(int errorCode,
			String responseBody) {
		UserLoginInfo.getInstances().clean();
	}
}
