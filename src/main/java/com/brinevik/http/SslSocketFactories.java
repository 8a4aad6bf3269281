/*
 * Builds Apache SSL socket factories. One trusts only a single X.509 certificate read from the
 * app's assets; the other is the library's shared default, which is also the fallback whenever the
 * name is empty or loading fails.
 */
package com.brinevik.http;

import android.content.Context;

import com.edog.ELibrary;
import com.brinevik.log.Logger;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * SSL认证类
 * 
 */
public class SslSocketFactories {
	static {
		ELibrary.getLibrary().i1("MTE1MA==");
	}

	public static SSLSocketFactory createFromCertificate(Context context,
			String serverCerName) {

		SSLSocketFactory sslSocketFactory = null;
		if (serverCerName == null || serverCerName.length() == 0) {
			// Without a certificate name, the default factory and its trust store are used.
			return createDefault();
		}
		InputStream in = null;
		try {
			// The server certificate (X.509) is read from the assets and trusted alone.
			in = context.getAssets().open(serverCerName);
			Certificate certificate = CertificateFactory.getInstance("X.509")
					.generateCertificate(in);
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null creates an empty key store; setCertificateEntry would throw
			// KeyStoreException on an unloaded one.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("server", certificate);
			// The key store becomes the trust store, so only servers whose chain ends at this
			// certificate are accepted.
			sslSocketFactory = new SSLSocketFactory(keyStore);
		} catch (Exception e) {
			Logger.logError("SslSocketFactories", "证书加载失败", e);
			// A missing or invalid asset is only logged, and the default factory takes its place.
			sslSocketFactory = createDefault();
		} finally {
			if (in != null) {
				try {
					// Errors while closing the stream are ignored, so they cannot replace the
					// factory already chosen.
					in.close();
				} catch (Exception e) {
				}
			}
		}
		return sslSocketFactory;
	}

	public static SSLSocketFactory createDefault() {
		return SSLSocketFactory.getSocketFactory();
	}
}
