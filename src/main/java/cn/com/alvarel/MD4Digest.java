package cn.com.alvarel;

/**
 * MD4 (RFC 1320), computed by BouncyCastle's digest
 */
public class MD4Digest {

	public byte[] mdfour(byte[] data) {
		org.bouncycastle.crypto.digests.MD4Digest md4 = new org.bouncycastle.crypto.digests.MD4Digest();
		md4.update(data, 0, data.length);
		byte[] out = new byte[md4.getDigestSize()];
		md4.doFinal(out, 0);
		return out;
	}
}
