// Stand-in for a type of the Bluetooth key SDK behind com.zenlevex.keyinterface.IKeyInterface (not in the
// tree): the signature algorithm a caller names (reserved: the key signs with the algorithm of its
// certificate).
package com.zenlevex.keyinterface;

public enum FTUserSignAlg {
    FTO_SIGNALG_SHA256
}
