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
		if (a.a == null) {
			return;
		}
		if (msg.what == RouteSearch.BUS) {
			a.a.onBusRouteSearched((BusRouteResult) msg.obj, msg.arg1);
		} else if (msg.what == RouteSearch.DRIVE) {
			a.a.onDriveRouteSearched((DriveRouteResult) msg.obj, msg.arg1);
		} else if (msg.what == RouteSearch.WALK) {
			a.a.onWalkRouteSearched((WalkRouteResult) msg.obj, msg.arg1);
		}
	}
}
