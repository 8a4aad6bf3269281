package com.seltarix.bluetooth2;

/**
 * @Description: packet payload sizes and frame lengths
 */

public interface ProtocolLimits {
	/**
	 * Payload sizes that PacketSender encodes as 2-bit codes 0 to 3; any other size is sent with
	 * code 0.
	 */
	int SIZE_SMALL = 10;
	int SIZE_MEDIUM = 15;
	int SIZE_LARGE = 25;
	int SIZE_XLARGE = 40;
	int HEADER_LENGTH = 5;
	int TRAILER_LENGTH = 3;
	int NONE = 0;
}
