package cn.com.ellazo;

/**
 * 此类中提供对Key内文件的读取
 */
public class WDFile {
	private static WDFile wdfileapi = null;
	/** longest piece read with one READ BINARY */
	private static final int MAX_READ = 0xF0;

	private WDKeyManager wdaudiokey;

	public static WDFile getInstance(WDKeyManager keyManager) {
		if (wdfileapi == null) {
			wdfileapi = new WDFile();
		}
		wdfileapi.wdaudiokey = keyManager;
		return wdfileapi;
	}

	/**
	 * Selects file fid and reads len bytes from offset off.
	 *
	 * @return the bytes, or null when the key refuses
	 */
	public byte[] SCardReadBin(short fid, short off, int len) {
		byte[] resp = new byte[WDConstant.resp.length];
		int[] respLen = new int[2];
		byte[] select = new byte[] { 0x00, (byte) 0xA4, 0x00, 0x00, 0x02, (byte) (fid >> 8), (byte) fid };
		if (wdaudiokey.WDKeyAPDU(select, select.length, resp, respLen, WDKey.shortTime) != 0x9000) {
			return null;
		}
		byte[] data = new byte[len];
		int done = 0;
		while (done < len) {
			int n = Math.min(MAX_READ, len - done);
			int pos = off + done;
			byte[] read = new byte[] { 0x00, (byte) 0xB0, (byte) (pos >> 8), (byte) pos, (byte) n };
			if (wdaudiokey.WDKeyAPDU(read, read.length, resp, respLen, WDKey.shortTime) != 0x9000
					|| respLen[0] != n) {
				return null;
			}
			System.arraycopy(resp, 0, data, done, n);
			done += n;
		}
		return data;
	}
}
