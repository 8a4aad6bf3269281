package com.brinevik.zjrc.mbank.android.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters appended to a UrlConfig address, which already has its '?': build() gives
 * "&key=value..." with the values URL-encoded, in the order they were set.
 */
public class ParamsBuilder {

	private final Map<String, String> params = new LinkedHashMap<String, String>();

	private void put(String key, String value) {
		params.put(key, value);
	}

	public void setVersion(String version) {
		put("version", version);
	}

	public void setDeviceNo(String deviceNo) {
		put("deviceNo", deviceNo);
	}

	public void setDeviceId(String deviceId) {
		put("deviceId", deviceId);
	}

	public void setType(String type) {
		put("type", type);
	}

	public void setBranchNo(String branchNo) {
		put("branchNo", branchNo);
	}

	public void setUserId(String userId) {
		put("userId", userId);
	}

	public void setMenuVersion(String menuVersion) {
		put("menuVersion", menuVersion);
	}

	public StringBuilder build() {
		StringBuilder query = new StringBuilder();
		try {
			for (Map.Entry<String, String> param : params.entrySet()) {
				query.append('&').append(param.getKey()).append('=')
						.append(param.getValue() == null ? "" : URLEncoder.encode(param.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return query;
	}
}
