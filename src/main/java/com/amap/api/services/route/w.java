/*
 * Walk route query that keeps a city string beside p's endpoints and mode, and returns it from
 * a().
 */
package com.amap.api.services.route;

import com.edog.ELibrary;

class w extends p
{
	private String c;

	static
	{
		ELibrary.getLibrary().i1("MjM3");
	}

	public w(RouteSearch.FromAndTo fromAndTo, int mode, String city)
	{
		super(fromAndTo, mode);
		this.c = city;
	}

	public String a()
	{
		return c;
	}
}
