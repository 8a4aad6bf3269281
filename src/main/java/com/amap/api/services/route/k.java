/*
 * Drive route request on t: an i query and an optional proxy go to t, and b(InputStream) forwards
 * the response stream to a(InputStream), which is typed to yield a DriveRouteResult.
 */
package com.amap.api.services.route;

import com.edog.ELibrary;

import java.io.InputStream;
import java.net.Proxy;

import org.json.JSONObject;

public class k extends t
{
	static
	{
		ELibrary.getLibrary().i1("MjI3");
	}

	public k(i query, Proxy proxy)
	{
		super(query, proxy);
	}

	private void a(DriveStep out, JSONObject in)
	{
	}

	private void a(RouteSearchCity out, JSONObject in)
	{
	}

	protected DriveRouteResult a(InputStream in)
	{
		return null;
	}

	protected String a()
	{
		return null;
	}

	@Override
	protected Object b(InputStream in)
	{
		return a(in);
	}

	@Override
	protected byte[] c()
	{
		return null;
	}

	@Override
	protected String d()
	{
		return null;
	}
}
