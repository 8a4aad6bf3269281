package com.brinevik.client;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.client.HttpResponseException;

/**
 * Decodes a response with its charset and hands it to the main thread: a 2xx status goes to
 * onRequestSuccess, anything else (status 0 with the exception on an I/O error) to
 * onRequestFailure, and onFinish follows either.
 */
public abstract class AsyncResponseHandler implements ResponseCallback {

	private final String charset;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public AsyncResponseHandler() {
		this("UTF-8");
	}

	public AsyncResponseHandler(String charset) {
		this.charset = charset == null ? "UTF-8" : charset;
	}

	public String getCharset() {
		return charset;
	}

	@Override
	public void sendResponse(final int statusCode, final Header[] headers, final byte[] body,
			final Throwable error) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				dispatch(statusCode, headers, body, error);
			}
		});
	}

	void dispatch(int statusCode, Header[] headers, byte[] body, Throwable error) {
		String text = null;
		try {
			text = body == null ? null : new String(body, charset);
		} catch (UnsupportedEncodingException e) {
			error = e;
		}
		try {
			if (error == null && statusCode >= 200 && statusCode < 300) {
				onRawSuccess(statusCode, headers, text);
				onRequestSuccess(statusCode, headers, text);
			} else {
				if (error == null) {
					error = new HttpResponseException(statusCode, "HTTP " + statusCode);
				}
				onRawFailure(statusCode, headers, text, error);
				onFailure(statusCode, headers, text);
				onFailureWithCause(statusCode, headers, text, error);
				onRequestFailure(statusCode, headers, text, error);
			}
		} finally {
			onFinish();
		}
	}

	public abstract void onRequestSuccess(int statusCode, Header[] headers, String responseBody);

	public abstract void onRequestFailure(int statusCode, Header[] headers, String responseBody,
			Throwable error);

	/** Raw body of a successful response, before onRequestSuccess. */
	public void onRawSuccess(int statusCode, Header[] headers, String responseBody) {
	}

	/** Raw body of a failed request, before the other failure hooks. */
	public void onRawFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
	}

	public void onFailure(int statusCode, Header[] headers, String responseBody) {
	}

	public void onFailureWithCause(int statusCode, Header[] headers, String responseBody,
			Throwable error) {
	}

	/** Runs last, after success or failure. */
	public void onFinish() {
	}
}
