/*
 * Declares an empty final class with no fields or methods.
 */
package com.brinevik.common.zxing;

public final class CaptureConstants {

}
