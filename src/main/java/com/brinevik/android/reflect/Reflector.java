/*
 * getClass returns null for every argument; the class defines nothing else.
 */
package com.brinevik.android.reflect;

public class Reflector {
	public Object getClass(Object bean) {
		return null;
	}
}
