package com.brinevik.client;

import org.apache.http.Header;

/**
 * Receives the outcome of one request from HttpSender, on the sender's worker thread.
 */
public interface ResponseCallback {

	/**
	 * @param statusCode
	 *            HTTP status, 0 when no response came back
	 * @param headers
	 *            response headers, null when no response came back
	 * @param body
	 *            raw response body, null when there is none
	 * @param error
	 *            the I/O error, null when a response came back
	 */
	void sendResponse(int statusCode, Header[] headers, byte[] body, Throwable error);
}
