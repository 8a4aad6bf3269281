// Stand-in for the WD key vendor's native algorithm library (cn.com.WDSDKLib.WDMobileKeyAPI), which is not
// in the tree: SM3 hashing, the SM2 signer digest Z and SM4, computed with BouncyCastle.
package cn.com.WDSDKLib;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.params.KeyParameter;

public class WDMobileKeyAPI {
	/** hash algorithm: SM3 */
	public static final int HASH_SM3 = 1;

	/** the hash of the first intLen bytes, or null for an unknown algorithm */
	public byte[] WDComputeHash(int hashAlg, byte[] arryData, int intLen) {
		if (hashAlg != HASH_SM3) {
			return null;
		}
		SM3Digest sm3 = new SM3Digest();
		sm3.update(arryData, 0, intLen);
		byte[] out = new byte[32];
		sm3.doFinal(out, 0);
		return out;
	}

	/** Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA) on the curve sm2p256v1 */
	public byte[] WDComputeZa(byte[] idA, int lenA, byte[] pubX, int lenpubX, byte[] pubY, int lenPubY) {
		X9ECParameters p = GMNamedCurves.getByName("sm2p256v1");
		SM3Digest sm3 = new SM3Digest();
		int bits = lenA * 8;
		sm3.update((byte) (bits >> 8));
		sm3.update((byte) bits);
		sm3.update(idA, 0, lenA);
		update(sm3, p.getCurve().getA().getEncoded());
		update(sm3, p.getCurve().getB().getEncoded());
		update(sm3, p.getG().getAffineXCoord().getEncoded());
		update(sm3, p.getG().getAffineYCoord().getEncoded());
		sm3.update(pubX, 0, lenpubX);
		sm3.update(pubY, 0, lenPubY);
		byte[] out = new byte[32];
		sm3.doFinal(out, 0);
		return out;
	}

	/** PKCS#7 from a soft certificate (PFX): not supported by this stand-in, gives null */
	public byte[] WDCreatePKCSSeven(byte[] arryData, int intLen, byte[] arryPFX, int intPfxLen, byte[] arryPwd,
			int intPwdLen, int intFeature) {
		return null;
	}

	/** SM4-ECB over the first len bytes (whole blocks); mode 1 encrypts, 0 decrypts; the iv is not used */
	public byte[] WDSM4Ciper(byte[] key, byte[] data, int len, byte[] iv, int ivLen, int mode) {
		SM4Engine sm4 = new SM4Engine();
		sm4.init(mode == 1, new KeyParameter(key, 0, 16));
		byte[] out = new byte[len];
		for (int off = 0; off + 16 <= len; off += 16) {
			sm4.processBlock(data, off, out, off);
		}
		return out;
	}

	private static void update(SM3Digest sm3, byte[] b) {
		sm3.update(b, 0, b.length);
	}
}
