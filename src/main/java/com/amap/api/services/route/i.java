/*
 * Drive route query adding a point list, point groups and a strategy to p's endpoints and mode;
 * b(), d() and f() test each one for presence, and a() and c() render the points and groups as
 * text.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.edog.ELibrary;

import java.util.List;

public class i extends p
{
	private List<LatLonPoint> c;

	private List<List<LatLonPoint>> d;

	private String e;

	static
	{
		ELibrary.getLibrary().i1("MjI1");
	}

	public i(RouteSearch.FromAndTo fromAndTo, int mode, List<LatLonPoint> points, List<List<LatLonPoint>> pointGroups, String strategy)
	{
		super(fromAndTo, mode);
		this.c = points;
		this.d = pointGroups;
		this.e = strategy;
	}

	public String a()
	{
		return points(c);
	}

	public boolean b()
	{
		return c != null && !c.isEmpty();
	}

	public String c()
	{
		StringBuilder sb = new StringBuilder();
		// A leading group with no points adds nothing, so the next group gets no '|' before it; a
		// null d throws NullPointerException here, so check d() first.
		for (List<LatLonPoint> polygon : d) {
			sb.append(sb.length() == 0 ? "" : "|").append(points(polygon));
		}
		return sb.toString();
	}

	public boolean d()
	{
		return d != null && !d.isEmpty();
	}

	public String e()
	{
		return e;
	}

	public boolean f()
	{
		return e != null && e.length() > 0;
	}

	/** "lng,lat;lng,lat", as the service takes points. */
	private static String points(List<LatLonPoint> list)
	{
		StringBuilder sb = new StringBuilder();
		for (LatLonPoint point : list) {
			// The separator test uses the builder's length, so ';' precedes every point but the
			// first: (lat 39.9, lng 116.4) and (lat 40.0, lng 116.5) give "116.4,39.9;116.5,40.0".
			sb.append(sb.length() == 0 ? "" : ";").append(point.getLongitude()).append(',').append(point.getLatitude());
		}
		return sb.toString();
	}
}
