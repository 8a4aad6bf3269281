// Stand-in for the app-hardening packer's runtime (com.edog.ELibrary), which is not in the tree.
// Classes call ELibrary.getLibrary().i1("...") in their static blocks; here that call does nothing
// with its argument (nothing is decoded).
package com.edog;

public class ELibrary {

	private static final ELibrary LIBRARY = new ELibrary();

	public static ELibrary getLibrary() {
		return LIBRARY;
	}

	public void i1(String s) {
	}
}
