/*
 * Declares an empty public configuration class with no fields or methods.
 */
package com.brinevik.common.zxing.config;

public class ScanConfig {
}
