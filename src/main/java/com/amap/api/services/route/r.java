package com.amap.api.services.route;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

class r extends Handler
{
	final RouteSearch a;

	static
	{
		ELibrary.getLibrary().i1("MjMz");
	}

	r(RouteSearch search)
	{
		super();
		a = search;
	}

	@Override
	public void handleMessage(Message msg)
	{
	}
}
