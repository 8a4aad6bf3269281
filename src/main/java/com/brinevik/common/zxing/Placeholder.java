/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brinevik.common.zxing;

class Placeholder {
	
}
