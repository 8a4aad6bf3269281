// Stand-in for the Bluetooth key driver library com.jsyh.device.key, which is not in the tree: the algorithms
// of a signature (SM2 key, SM3 hash).
package com.jsyh.device.key;

public enum BockeyAlgorithm {
	BOCSM2,
	BOCSM3
}
