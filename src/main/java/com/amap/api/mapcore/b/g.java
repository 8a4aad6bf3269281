/*
 * Static geometry helpers over FPoint arrays, segment endpoints and a pixel list; as written, each
 * returns a constant, 0 or false, without reading its arguments.
 */
package com.amap.api.mapcore.b;

import com.autonavi.amap.mapcore.FPoint;
import com.edog.ELibrary;

import java.util.List;

public class g
{
	static
	{
		ELibrary.getLibrary().i1("OTI=");
	}

	static int a(FPoint input[]) {
		return 0;
	}

	static boolean a(float startx1, float starty1, float endx1, float endy1, float startx2, float starty2, float endx2, float endy2)
	{
		return false;
	}

	static boolean a(FPoint input[], int inLength, int currentIndex, int tempIndex, int maxIndex, int coord[])
	{
		return false;
	}

	public static boolean a(FPoint[] recCoords, List<FPoint> pixels)
	{
		return false;
	}
}
