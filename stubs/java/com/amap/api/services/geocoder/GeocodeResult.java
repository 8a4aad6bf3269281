// Stand-in for the AMap search SDK (not in the tree): the answer to a search by address, which the
// page only receives (it searches by point alone, so the stand-in makes none).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
