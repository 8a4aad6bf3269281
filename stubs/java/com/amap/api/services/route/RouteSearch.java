// Stand-in for the AMap search SDK (not in the tree, its jars reach outside hosts): computes a route
// from its two points alone, a straight line measured by the platform (Location.distanceBetween),
// one step along it, and a duration at a speed for the way of travel (walk 1.2, bus 5, drive 11
// m/s). The answer reaches the listener through the in-tree handler r, on the thread that made the
// RouteSearch, with code 0, or 1 when a point is missing.
package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int errorCode);

		void onDriveRouteSearched(DriveRouteResult result, int errorCode);

		void onWalkRouteSearched(WalkRouteResult result, int errorCode);
	}

	public static class FromAndTo {
		private final LatLonPoint from;
		private final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}

		public LatLonPoint getFrom() {
			return from;
		}

		public LatLonPoint getTo() {
			return to;
		}
	}

	public static class BusRouteQuery extends b {
		public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
			super(fromAndTo, mode, city, String.valueOf(nightFlag));
		}
	}

	public static class DriveRouteQuery extends i {
		public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
				List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
			super(fromAndTo, mode, passedByPoints, avoidPolygons, avoidRoad);
		}
	}

	public static class WalkRouteQuery extends w {
		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			super(fromAndTo, mode, null);
		}
	}

	static final int BUS = 10;
	static final int DRIVE = 11;
	static final int WALK = 12;
	private static final String[] DIRECTIONS = { "北", "东北", "东", "东南", "南", "西南", "西", "西北" };

	/** Read by r. */
	OnRouteSearchListener a;
	private final r handler = new r(this);

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.a = listener;
	}

	public void calculateBusRouteAsyn(BusRouteQuery query) {
		FromAndTo ft = query.a;
		List<BusPath> paths = new ArrayList<BusPath>();
		if (complete(ft)) {
			float[] m = measure(ft);
			long duration = (long) (m[0] / 5f);
			RouteBusLineItem line = new RouteBusLineItem(direction(m[1]) + "向直达", m[0], line(ft));
			paths.add(new BusPath(m[0], duration, Collections.singletonList(new BusStep(line))));
		}
		send(BUS, ft, new BusRouteResult(ft.getFrom(), ft.getTo(), paths));
	}

	public void calculateDriveRouteAsyn(DriveRouteQuery query) {
		FromAndTo ft = query.a;
		List<DrivePath> paths = new ArrayList<DrivePath>();
		if (complete(ft)) {
			float[] m = measure(ft);
			long duration = (long) (m[0] / 11f);
			DriveStep step = new DriveStep("向" + direction(m[1]) + "行驶" + Math.round(m[0]) + "米", line(ft));
			paths.add(new DrivePath(m[0], duration, Collections.singletonList(step)));
		}
		send(DRIVE, ft, new DriveRouteResult(ft.getFrom(), ft.getTo(), paths));
	}

	public void calculateWalkRouteAsyn(WalkRouteQuery query) {
		FromAndTo ft = query.a;
		List<WalkPath> paths = new ArrayList<WalkPath>();
		if (complete(ft)) {
			float[] m = measure(ft);
			long duration = (long) (m[0] / 1.2f);
			WalkStep step = new WalkStep("向" + direction(m[1]) + "步行" + Math.round(m[0]) + "米", line(ft));
			paths.add(new WalkPath(m[0], duration, Collections.singletonList(step)));
		}
		send(WALK, ft, new WalkRouteResult(ft.getFrom(), ft.getTo(), paths));
	}

	private void send(int what, FromAndTo ft, RouteResult result) {
		handler.obtainMessage(what, complete(ft) ? 0 : 1, 0, result).sendToTarget();
	}

	private static boolean complete(FromAndTo ft) {
		return ft.getFrom() != null && ft.getTo() != null;
	}

	/** Distance in metres and initial bearing in degrees. */
	private static float[] measure(FromAndTo ft) {
		float[] results = new float[2];
		Location.distanceBetween(ft.getFrom().getLatitude(), ft.getFrom().getLongitude(), ft.getTo().getLatitude(),
				ft.getTo().getLongitude(), results);
		return results;
	}

	private static String direction(float bearing) {
		return DIRECTIONS[Math.round(((bearing % 360) + 360) % 360 / 45f) % 8];
	}

	private static List<LatLonPoint> line(FromAndTo ft) {
		List<LatLonPoint> points = new ArrayList<LatLonPoint>();
		points.add(ft.getFrom());
		points.add(ft.getTo());
		return points;
	}
}
