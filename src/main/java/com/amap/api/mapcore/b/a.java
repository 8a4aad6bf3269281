package com.amap.api.mapcore.b;

import com.edog.ELibrary;

public final class a
{
	/**
	 * Runs once, when the class is first initialized, so it always runs before any static method
	 * here.
	 */
	static
	{
		ELibrary.getLibrary().i1("OTA=");
	}

	/**
	 * The class only holds static helpers; the constructor always throws, even when reached
	 * through reflection.
	 */
	private a()
	{
		throw new AssertionError("Uninstantiable");
	}

	public static <T> T a(T reference)
	{
		return null;
	}

	public static <T> T a(T reference, Object errorMessage)
	{
		return null;
	}

	public static void a(boolean expression, Object errorMessage)
	{
	}

	public static void a(boolean expression, String template, Object[] args)
	{
	}

	public static void b(boolean expression, Object errorMessage)
	{
	}
}
