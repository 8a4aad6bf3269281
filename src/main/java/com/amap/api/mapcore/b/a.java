/*
 * Static precondition checks that pass their value through when the condition holds and otherwise
 * throw NullPointerException, IllegalArgumentException or IllegalStateException carrying the given
 * message.
 */
package com.amap.api.mapcore.b;

import com.edog.ELibrary;

public final class a
{
	static
	{
		ELibrary.getLibrary().i1("OTA=");
	}

	private a()
	{
		throw new AssertionError("Uninstantiable");
	}

	/**
	 * Returning the reference lets a check sit inside an assignment, as in field = a(value).
	 */
	public static <T> T a(T reference)
	{
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	public static <T> T a(T reference, Object errorMessage)
	{
		if (reference == null) {
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return reference;
	}

	public static void a(boolean expression, Object errorMessage)
	{
		if (!expression) {
			throw new IllegalArgumentException(String.valueOf(errorMessage));
		}
	}

	public static void a(boolean expression, String template, Object[] args)
	{
		// String.format runs only after the check fails, so passing calls build no message.
		if (!expression) {
			throw new IllegalArgumentException(String.format(template, args));
		}
	}

	public static void b(boolean expression, Object errorMessage)
	{
		if (!expression) {
			throw new IllegalStateException(String.valueOf(errorMessage));
		}
	}
}
