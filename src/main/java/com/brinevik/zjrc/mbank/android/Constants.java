/*
 * Final class with no members, so it declares no constants.
 */
package com.brinevik.zjrc.mbank.android;

public final class Constants {
}
