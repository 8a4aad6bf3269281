package com.seltarix.bluetooth;

public interface StatusFlags {
}
