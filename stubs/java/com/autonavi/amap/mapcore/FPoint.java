// Stand-in for the AMap 3D map SDK (not in the tree): a float point of the map's screen, named by the
// in-tree internals (com.amap.api.mapcore.b.g).
package com.autonavi.amap.mapcore;

import android.graphics.PointF;

public class FPoint extends PointF {
}
