package cn.com.ellazo;

import java.nio.charset.StandardCharsets;

/**
 * 此类中提供Key的口令校验、修改口令和SM2签名
 */
public class WDPIN {
	/** reference of the user PIN, as in the retry query 00 20 80 02 */
	private static final byte PIN_REF = 0x02;
	/** hash algorithm of WDComputeHASH: SM3 */
	public static final int ALG_SM3 = 1;
	/** default SM2 signer id */
	private static final byte[] SM2_ID = "1234567812345678".getBytes(StandardCharsets.US_ASCII);

	private final WDKeyManager wdaudiokey;
	private final byte[] resp = new byte[WDConstant.resp.length];
	private final int[] respLen = new int[2];

	public WDPIN(WDKeyManager keyManager) {
		wdaudiokey = keyManager;
	}

	/**
	 * 校验用户口令
	 *
	 * @return 0 when the PIN is right; otherwise the status word, 63Cx with x tries left
	 */
	public int SCardVerifyPIN(String pin) {
		byte[] p = pin.getBytes(StandardCharsets.US_ASCII);
		byte[] apdu = new byte[5 + p.length];
		apdu[1] = 0x20;
		apdu[3] = PIN_REF;
		apdu[4] = (byte) p.length;
		System.arraycopy(p, 0, apdu, 5, p.length);
		return status(wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp, respLen, WDKey.pinTime));
	}

	/**
	 * 修改用户口令: data is the old and the new PIN, each after its length byte.
	 *
	 * @return 0 when changed; otherwise the status word, 63Cx when the old PIN is wrong
	 */
	public int SCardChangePIN(String oldPin, String newPin) {
		byte[] o = oldPin.getBytes(StandardCharsets.US_ASCII);
		byte[] n = newPin.getBytes(StandardCharsets.US_ASCII);
		byte[] apdu = new byte[7 + o.length + n.length];
		apdu[0] = (byte) 0x80;
		apdu[1] = 0x24;
		apdu[3] = PIN_REF;
		apdu[4] = (byte) (2 + o.length + n.length);
		apdu[5] = (byte) o.length;
		System.arraycopy(o, 0, apdu, 6, o.length);
		apdu[6 + o.length] = (byte) n.length;
		System.arraycopy(n, 0, apdu, 7 + o.length, n.length);
		return status(wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp, respLen, WDKey.pinTime));
	}

	/**
	 * SM2签名: e = SM3(Z || data), Z from the signer id and the public key x || y, signed by
	 * the key's private key privateId after the PIN was verified.
	 *
	 * @param rv rv[0] gets 0 or the status word
	 * @return the signature r || s (64 bytes), or null
	 */
	public byte[] SCardSM2Sign(int privateId, byte[] pubKey, byte[] data, int[] rv) {
		byte[] x = new byte[32];
		byte[] y = new byte[32];
		System.arraycopy(pubKey, 0, x, 0, 32);
		System.arraycopy(pubKey, 32, y, 0, 32);
		byte[] za = wdaudiokey.WDComputeZA(SM2_ID, SM2_ID.length, x, 32, y, 32);
		byte[] msg = new byte[za.length + data.length];
		System.arraycopy(za, 0, msg, 0, za.length);
		System.arraycopy(data, 0, msg, za.length, data.length);
		byte[] e = wdaudiokey.WDComputeHASH(ALG_SM3, msg, msg.length);

		byte[] apdu = new byte[5 + e.length];
		apdu[0] = (byte) 0x80;
		apdu[1] = (byte) 0xC2;
		apdu[3] = (byte) privateId;
		apdu[4] = (byte) e.length;
		System.arraycopy(e, 0, apdu, 5, e.length);
		rv[0] = status(wdaudiokey.WDKeyAPDU(apdu, apdu.length, resp, respLen, WDKey.pinTime));
		if (rv[0] != 0 || respLen[0] != 64) {
			return null;
		}
		byte[] sig = new byte[64];
		System.arraycopy(resp, 0, sig, 0, 64);
		return sig;
	}

	private static int status(int sw) {
		return sw == 0x9000 ? 0 : sw;
	}
}
