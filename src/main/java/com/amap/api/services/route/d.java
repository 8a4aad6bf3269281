/*
 * Bus route request built on t: the constructor passes a b query and an optional proxy up to t,
 * and the b(InputStream) override routes a response stream into a(InputStream), which is typed to
 * yield a BusRouteResult. The private helpers each take one JSON node and are typed for one piece
 * of that result, such as a step, a walk, a bus line, a doorway or a station.
 */
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;
import com.edog.ELibrary;

import java.io.InputStream;
import java.net.Proxy;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class d extends t
{
	static
	{
		ELibrary.getLibrary().i1("MjIw");
	}

	public d(b query, Proxy proxy)
	{
		super(query, proxy);
	}

	private BusStep a(JSONObject out)
	{
		return null;
	}

	private List<BusPath> a(JSONArray list)
	{
		return null;
	}

	private RouteBusWalkItem b(JSONObject out)
	{
		return null;
	}

	private List<RouteBusLineItem> c(JSONObject busline)
	{
		return null;
	}

	private Doorway d(JSONObject parseObject)
	{
		return null;
	}

	private WalkStep e(JSONObject out)
	{
		return null;
	}

	private RouteBusLineItem f(JSONObject out)
	{
		return null;
	}

	private List<BusStationItem> g(JSONObject out)
	{
		return null;
	}

	private BusStationItem h(JSONObject out)
	{
		return null;
	}

	protected BusRouteResult a(InputStream in)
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
