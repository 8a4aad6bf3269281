package com.brinevik.http;

import org.apache.http.Header;

import com.brinevik.client.AsyncResponseHandler;

/**
 * Hands the raw response text on, for callers that pass it to a page's script: successScript and
 * failureScript name the page's functions for the two outcomes.
 */
public abstract class ResponseHandler extends AsyncResponseHandler {

	/** Key of the request this handler answers (the plugin's request id). */
	protected final String key;

	public String successScript;

	public String failureScript;

	public ResponseHandler(String key) {
		super("UTF-8");
		this.key = key;
	}

	/**
	 * @param result
	 *            the response text
	 * @param response
	 *            the response text as received (no decryption is configured, so the same)
	 */
	public abstract void onSuccess(String result, String response);

	public abstract void onFailure(int code, String message);

	@Override
	public void onRequestSuccess(int statusCode, Header[] headers, String responseBody) {
		onSuccess(responseBody, responseBody);
	}

	@Override
	public void onRequestFailure(int statusCode, Header[] headers, String responseBody,
			Throwable error) {
		onFailure(statusCode, responseBody != null && responseBody.length() > 0 ? responseBody
				: String.valueOf(error.getMessage()));
	}
}
