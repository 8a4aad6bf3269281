package com.amap.api.mapcore.b;

import com.edog.ELibrary;

import java.net.HttpURLConnection;
import java.net.Proxy;

public class e
{
	/**
	 * Runs once, on first class initialization, before either overload of a can execute.
	 */
	static
	{
		ELibrary.getLibrary().i1("OTE=");
	}

	public static HttpURLConnection a(String url, Proxy proxy)
	{
		return null;
	}

	public static HttpURLConnection a(String urlSpec, byte[] requestParams, Proxy proxy)
	{
		return null;
	}
}
