/*
 * Two constants: ordinal 0 is iMSecure, ordinal 1 is iInComm.
 */
package com.seltarix.crypto;

public enum SecureModule {
    iMSecure, iInComm
}
