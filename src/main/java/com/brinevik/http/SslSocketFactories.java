package com.brinevik.http;

import android.content.Context;

import com.edog.ELibrary;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * SSL认证类
 * 
 */
public class SslSocketFactories {
	static {
		// Runs once, before either factory method is first called.
		ELibrary.getLibrary().i1("MTE1MA==");
	}

	public static SSLSocketFactory createFromCertificate(Context context,
			String serverCerName) {

		SSLSocketFactory sslSocketFactory = null;

		return sslSocketFactory;
	}

	public static SSLSocketFactory createDefault() {

		return null;
	}
}
