// Stand-in for the AMap search SDK (not in the tree): a bus stop, named by the in-tree route
// internals (com.amap.api.services.route.d); the route stand-in knows no stops, so it makes none.
package com.amap.api.services.busline;

public class BusStationItem {
}
