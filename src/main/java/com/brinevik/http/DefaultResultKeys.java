package com.brinevik.http;

/**
 * Keys of the common server's answers: {"state": ..., "message": ..., ...}. The data key is empty,
 * so the whole answer is mapped onto the response class.
 */
public class DefaultResultKeys implements ResultKeys {

	/** The value of "state" that marks success. */
	public static final String SUCCESS = "0";

	@Override
	public String getCodeKey() {
		return "state";
	}

	@Override
	public String getMessageKey() {
		return "message";
	}

	@Override
	public String getDataKey() {
		return "";
	}

	@Override
	public String getSuccessCode() {
		return SUCCESS;
	}
}
