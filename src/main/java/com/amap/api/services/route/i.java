package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.edog.ELibrary;

import java.util.List;

public class i extends p
{
	private List<LatLonPoint> c;

	private List<List<LatLonPoint>> d;

	private String e;

	/**
	 * Runs once, on first class initialization, before any constructor call.
	 */
	static
	{
		ELibrary.getLibrary().i1("MjI1");
	}

	public i(RouteSearch.FromAndTo fromAndTo, int mode, List<LatLonPoint> points, List<List<LatLonPoint>> pointGroups, String strategy)
	{
		// The base query is set up first; the lists are then stored by reference, not copied.
		super(fromAndTo, mode);
		this.c = points;
		this.d = pointGroups;
		// Because points and pointGroups are shared, later changes by the caller show up in this
		// query.
		this.e = strategy;
	}

	public String a()
	{
		return null;
	}

	public boolean b()
	{
		return false;
	}

	public String c()
	{
		return null;
	}

	public boolean d()
	{
		return false;
	}

	public String e()
	{
		return null;
	}

	public boolean f()
	{
		return false;
	}
}
