/*
 * Bus route query that stores a city and a bus line beside p's endpoints and mode; a() returns the
 * city, b() the line.
 */
package com.amap.api.services.route;

import com.edog.ELibrary;

public class b extends p
{
	private String d;

	private String c;

	static
	{
		ELibrary.getLibrary().i1("MjE4");
	}

	public b(RouteSearch.FromAndTo fromAndTo, int mode, String city, String busLine)
	{
		super(fromAndTo, mode);
		this.c = city;
		this.d = busLine;
	}

	public String a()
	{
		return c;
	}

	public String b()
	{
		return d;
	}
}
