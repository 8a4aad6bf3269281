// Stand-in for a type of the Bluetooth key SDK behind com.zenlevex.keyinterface.IKeyInterface (not in the
// tree): the kind of key device initialize connects to.
package com.zenlevex.keyinterface;

public enum FTUserDeviceType {
    FT_DEVICE_BLUETOOTH
}
