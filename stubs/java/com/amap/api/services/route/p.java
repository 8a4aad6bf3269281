// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): the base of the
// route queries (in-tree b, i, w): the two points and the mode.
package com.amap.api.services.route;

class p {

	final RouteSearch.FromAndTo a;
	final int b;

	p(RouteSearch.FromAndTo fromAndTo, int mode) {
		this.a = fromAndTo;
		this.b = mode;
	}
}
