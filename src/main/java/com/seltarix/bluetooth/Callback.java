/*
 * Single hook with no arguments and no result, which callers implement and invoke.
 */
package com.seltarix.bluetooth;

public interface Callback {
    void invoke();
}
