/*
 * Walk route request on t: a w query and an optional proxy go to t, and b(InputStream) forwards
 * the response stream to a(InputStream), which is typed to yield a WalkRouteResult.
 */
package com.amap.api.services.route;

import com.edog.ELibrary;

import java.io.InputStream;
import java.net.Proxy;

public class y extends t
{
	static
	{
		ELibrary.getLibrary().i1("MjM5");
	}

	public y(w query, Proxy proxy)
	{
		super(query, proxy);
	}

	protected WalkRouteResult a(InputStream in)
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
