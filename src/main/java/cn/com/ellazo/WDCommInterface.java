package cn.com.ellazo;

/**
 * Byte helpers of the WD key protocol
 */
public class WDCommInterface {

	/** Two uppercase hex digits per byte, for the first len bytes. */
	public static String printHexStringlen(byte[] b, long len) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < len; i++) {
			sb.append(String.format("%02X", b[i] & 0xFF));
		}
		return sb.toString();
	}

	/** 4 bytes from index, big-endian. */
	public static int bytetoint(byte[] b, int index) {
		int value = 0;
		for (int i = index; i < index + 4; i++) {
			value = value << 8 | (b[i] & 0xFF);
		}
		return value;
	}

	/** {low byte, high byte} */
	public static byte[] shortToBytes(short s) {
		return new byte[] { (byte) s, (byte) (s >> 8) };
	}

	/** 2 bytes, big-endian. */
	public static short byteToShort(byte[] b) {
		return (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
	}
}
