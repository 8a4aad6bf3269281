/*
 * Single-bit masks that can be OR-combined and tested with AND.
 */
package com.seltarix.crypto;

public interface FeatureFlags {
    int FLAG_64 = 0x40;

    int FLAG_128 = 0x80;

    int FLAG_256 = 0x100;

    int FLAG_4K = 0x1000;

    int FLAG_64K = 0x10000;

    int FLAG_128K = 0x20000;

    int FLAG_256K = 0x40000;

    int FLAG_512K = 0x80000;
}
