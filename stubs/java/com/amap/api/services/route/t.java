// Stand-in for the AMap search SDK (not in the tree, its jars do not fit this code): the base of the
// in-tree request handlers d, k and y, which would send a query to the AMap web service and read
// its answer; RouteSearch computes the routes itself, so none is sent.
package com.amap.api.services.route;

import java.io.InputStream;
import java.net.Proxy;

abstract class t {

	final p e;
	final Proxy f;

	t(p query, Proxy proxy) {
		this.e = query;
		this.f = proxy;
	}

	/** The answer read from the service's reply. */
	protected abstract Object b(InputStream in);

	/** The request body. */
	protected abstract byte[] c();

	/** The request URL. */
	protected abstract String d();
}
