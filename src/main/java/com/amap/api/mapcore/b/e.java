package com.amap.api.mapcore.b;

import com.edog.ELibrary;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class e
{
	/**
	 * Runs once, on first class initialization, before either overload of a can execute.
	 */
	static
	{
		ELibrary.getLibrary().i1("OTE=");
	}

	/** A connection to url, through proxy when there is one; null when it cannot be made. */
	public static HttpURLConnection a(String url, Proxy proxy)
	{
		try {
			URL u = new URL(url);
			return (HttpURLConnection) (proxy == null ? u.openConnection() : u.openConnection(proxy));
		} catch (IOException e) {
			return null;
		}
	}

	/** A POST of requestParams to urlSpec; null when it cannot be sent. */
	public static HttpURLConnection a(String urlSpec, byte[] requestParams, Proxy proxy)
	{
		HttpURLConnection connection = a(urlSpec, proxy);
		if (connection == null) {
			return null;
		}
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(requestParams);
			out.close();
			return connection;
		} catch (IOException e) {
			connection.disconnect();
			return null;
		}
	}
}
