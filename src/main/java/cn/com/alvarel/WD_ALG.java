/*
 * Derives a 16-byte key from caller key bytes by mixing them with the constant tables ALG0 and
 * ALG1, TriDES's static ECB and CBC encode calls, and message digests. WDGetKeyValue picks the
 * routine by id: MKGenerateAlg0 or MKGenerateAlg1 once, MKGenerateAlg1 chained two to five times
 * with each 16-byte result fed back in as the next key, or MKGenerateAlg0 twice. Each
 * MKGenerateAlg routine shuffles a 256-byte box built from the key, expands key-derived bytes to
 * 256 through its ExpandDATA helper, runs a final CBC encode over the expanded data and returns
 * the 16 bytes at offset 224. getInstance lazily creates one shared instance.
 */
package cn.com.alvarel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class WD_ALG {
	/**
	 * Set on the first getInstance call and returned by every later call.
	 */
	private static WD_ALG m_instance = null;
	
	// WDComputeDigest算法
	public int ALG_MD2 = 1;
	public int ALG_MD4 = 2;
	public int ALG_MD5 = 3;
	public int ALG_SHA = 4;
	public int ALG_SHA256 = 5;

	/**
	 * These cipher ids reuse the values 1 to 5 of the digest ids, so a bare int does not say which
	 * set it belongs to.
	 */
	public int ALG_RC2 = 1;
	public int ALG_RC4 = 2;
	public int ALG_RC5 = 3;
	public int ALG_DES = 4;
	public int ALG_3DES = 5;
	public int ALG_3DES_112 = 6;
	public int ALG_SMS4 = 7;

	/**
	 * WDGetKeyValue switches on the same numbers: 1 and 7 go through MKGenerateAlg0, 2 to 6
	 * through MKGenerateAlg1.
	 */
	public int KEY_MF_MAINKEY = 1;
	public int KEY_ADF_MAINKEY = 2;
	public int KEY_ADF_PPKEY = 3;
	public int KEY_ADF_LINEKEY = 4;
	public int KEY_ADF_SM1KEY = 5;
	public int KEY_ADF_AESKEY = 6;
	public int KEY_MF_MAINKEY1 = 7;
	public TriDES des3key = new TriDES();
	/**
	 * Returns randomnum bytes from a SHA1PRNG SecureRandom, or null when that algorithm is
	 * unavailable; a negative count throws NegativeArraySizeException.
	 */
	public static byte[] GenerateRandom(int randomnum) {
		byte[] rtn = null;
		SecureRandom random = null;
		try {
			random = SecureRandom.getInstance("SHA1PRNG");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		if (random != null) {
			byte[] trn = new byte[randomnum];
			random.nextBytes(trn);
			rtn = trn;
		}
		return rtn;
	}

	/*
	 * 4个字节转为int, 便于得到一些参数
	 */
	public static int bytetoint(byte[] b, int index) {
		int value = 0;
		for (int i = index; i < index + 4; i++) {
			// Big-endian: each step shifts in the next byte, and the mask keeps 0xA7 as 167 rather
			// than -89, so {0,0,0,0xA7} gives 167; b needs index+3 in range.
			value = value << 8 | (b[i] & 0x000000FF);
		}
		return value;
	}

	/**
	 * Creates the instance on first use only, so every caller shares the same tables and fields.
	 */
	public static WD_ALG getInstance() {
		if (m_instance == null){
			m_instance = new WD_ALG();
		}
		return m_instance;
	}

	/**
	 * Builds two uppercase hex digits per byte for the first len bytes, e.g. {0x0A,0xFF} gives
	 * "0AFF"; len beyond b.length throws.
	 */
	public static String printHexStringlen(byte[] b, long len) {
		String result = "";
		for (int i = 0; i < len; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			result += hex.toUpperCase();
		}
		return result;
	}

	/**
	 * 128-byte table: ExpandDATA0 XORs it in by i % 128 and takes bytes 32..47 for InitData, while
	 * MKGenerateAlg0 takes bytes 5, 8, …, 50 as EncKey and bytes 32..63 as IV.
	 */
	byte[] ALG0 = { (byte) 0x2A, (byte) 0xE0, (byte) 0x3F,
			(byte) 0xA8, (byte) 0xC9, (byte) 0x9A, (byte) 0x7E, (byte) 0x54,
			(byte) 0x36, (byte) 0x5D, (byte) 0x1A, (byte) 0xA8, (byte) 0x08,
			(byte) 0x00, (byte) 0x26, (byte) 0x9D, (byte) 0x67, (byte) 0x08,
			(byte) 0x50, (byte) 0x34, (byte) 0xA9, (byte) 0x8E, (byte) 0xF7,
			(byte) 0x43, (byte) 0x33, (byte) 0x70, (byte) 0xF5, (byte) 0x17,
			(byte) 0x03, (byte) 0x41, (byte) 0x99, (byte) 0x40, (byte) 0xD9,
			(byte) 0xA0, (byte) 0x52, (byte) 0xD5, (byte) 0xFD, (byte) 0x90,
			(byte) 0x7A, (byte) 0xCD, (byte) 0xB6, (byte) 0x3B, (byte) 0x4E,
			(byte) 0x37, (byte) 0x71, (byte) 0x8E, (byte) 0x41, (byte) 0x75,
			(byte) 0x2C, (byte) 0x0F, (byte) 0x78, (byte) 0xC2, (byte) 0x61,
			(byte) 0x04, (byte) 0x5E, (byte) 0xCD, (byte) 0x56, (byte) 0xD6,
			(byte) 0x10, (byte) 0x62, (byte) 0xA8, (byte) 0x5C, (byte) 0xCB,
			(byte) 0xBA, (byte) 0xED, (byte) 0xBD, (byte) 0x59, (byte) 0xC8,
			(byte) 0x7C, (byte) 0x5B, (byte) 0x44, (byte) 0xA3, (byte) 0x47,
			(byte) 0x9B, (byte) 0x26, (byte) 0x7B, (byte) 0x11, (byte) 0xAD,
			(byte) 0xC5, (byte) 0x37, (byte) 0x4C, (byte) 0xE0, (byte) 0xD8,
			(byte) 0x2D, (byte) 0xF4, (byte) 0x09, (byte) 0x13, (byte) 0xA6,
			(byte) 0x11, (byte) 0x84, (byte) 0x25, (byte) 0x7A, (byte) 0x86,
			(byte) 0x7B, (byte) 0x14, (byte) 0x9E, (byte) 0xFB, (byte) 0xBA,
			(byte) 0x65, (byte) 0x19, (byte) 0xCF, (byte) 0xD7, (byte) 0x89,
			(byte) 0x88, (byte) 0x3E, (byte) 0x99, (byte) 0x33, (byte) 0x82,
			(byte) 0xF0, (byte) 0x86, (byte) 0x6A, (byte) 0xFA, (byte) 0xE4,
			(byte) 0x1A, (byte) 0x65, (byte) 0x8C, (byte) 0xCC, (byte) 0x32,
			(byte) 0x04, (byte) 0xFE, (byte) 0xA7, (byte) 0x5F, (byte) 0x8F,
			(byte) 0x37, (byte) 0x47, (byte) 0x50, (byte) 0x0F, (byte) 0x12 };
	/**
	 * 128-byte table: ExpandDATA1 XORs it in by i % 128 and takes bytes 32..47 for IV, and
	 * MKGenerateAlg1 copies bytes 46..77 into XORKey.
	 */
	byte[] ALG1 = { (byte) 0xE4, (byte) 0x64, (byte) 0xF3,
			(byte) 0xC1, (byte) 0x3F, (byte) 0xFC, (byte) 0x04, (byte) 0x75,
			(byte) 0x01, (byte) 0x73, (byte) 0x86, (byte) 0x97, (byte) 0x92,
			(byte) 0xFE, (byte) 0x3F, (byte) 0xD1, (byte) 0x7A, (byte) 0x64,
			(byte) 0x3D, (byte) 0x32, (byte) 0x6F, (byte) 0xEA, (byte) 0xEC,
			(byte) 0x74, (byte) 0x7E, (byte) 0xBA, (byte) 0xA4, (byte) 0xED,
			(byte) 0xF1, (byte) 0x24, (byte) 0x27, (byte) 0x0D, (byte) 0xD4,
			(byte) 0x3A, (byte) 0x32, (byte) 0x17, (byte) 0xB3, (byte) 0x9B,
			(byte) 0x41, (byte) 0xAB, (byte) 0xEE, (byte) 0x48, (byte) 0x8D,
			(byte) 0xE2, (byte) 0xDD, (byte) 0x03, (byte) 0xAD, (byte) 0xF7,
			(byte) 0xAB, (byte) 0x2D, (byte) 0x1B, (byte) 0x21, (byte) 0xC0,
			(byte) 0x1B, (byte) 0xE6, (byte) 0x24, (byte) 0x3C, (byte) 0x25,
			(byte) 0x35, (byte) 0x4D, (byte) 0x39, (byte) 0xED, (byte) 0xB6,
			(byte) 0xE9, (byte) 0x1B, (byte) 0x60, (byte) 0x33, (byte) 0x8D,
			(byte) 0x6E, (byte) 0xF3, (byte) 0x39, (byte) 0x10, (byte) 0x56,
			(byte) 0x93, (byte) 0x06, (byte) 0xBE, (byte) 0x82, (byte) 0x29,
			(byte) 0xCD, (byte) 0x15, (byte) 0x69, (byte) 0xED, (byte) 0x26,
			(byte) 0x03, (byte) 0xFD, (byte) 0x73, (byte) 0x86, (byte) 0x41,
			(byte) 0x37, (byte) 0x39, (byte) 0x10, (byte) 0xD9, (byte) 0x76,
			(byte) 0x40, (byte) 0xAE, (byte) 0x2C, (byte) 0x76, (byte) 0x59,
			(byte) 0x4B, (byte) 0xD9, (byte) 0x13, (byte) 0x37, (byte) 0x1A,
			(byte) 0x20, (byte) 0x5C, (byte) 0xE7, (byte) 0x3A, (byte) 0x18,
			(byte) 0x3E, (byte) 0x65, (byte) 0x67, (byte) 0x21, (byte) 0x01,
			(byte) 0xEE, (byte) 0xEE, (byte) 0x52, (byte) 0xF7, (byte) 0x44,
			(byte) 0xE5, (byte) 0xB5, (byte) 0xC6, (byte) 0x8F, (byte) 0x10,
			(byte) 0xBB, (byte) 0x96, (byte) 0x67, (byte) 0x18, (byte) 0x7A };

	/**
	 * Box size N for both MKGenerateAlg routines; the ExpandDATA helpers accept only 256, so
	 * changing it makes them return null.
	 */
	int defaultLen = 256;

	/**
	 * Returns null unless DestLen is 256 and InLen is nonzero; InData must hold at least InLen
	 * bytes.
	 */
	byte[] ExpandDATA0(int DestLen, byte[] InData, int InLen) {
		byte[] destData = null;
		byte MixData[] = new byte[DestLen];
		byte InitData[] = new byte[16];
		byte[] temp = { (byte) 0xA7, (byte) 0x92, (byte) 0x98, (byte) 0xBB,
				(byte) 0x23, (byte) 0xCB, (byte) 0x88, (byte) 0x29,
				(byte) 0x30, (byte) 0x09, (byte) 0x5E, (byte) 0x70,
				(byte) 0xFF, (byte) 0x6A, (byte) 0xCF, (byte) 0x1B };
		if (DestLen != 256 || InLen == 0)
			return destData;
		// Bytes 0..2 stay zero, so bytetoint reads only InBuf[3] as an unsigned 0..255.
		byte InBuf[] = new byte[4];
		for (int i = 0; i < DestLen; i++) {
			InBuf[3] = temp[i % 16];
			// Index is temp byte times (i+1) mod InLen: at i=0, temp[0]=0xA7=167 and InLen 16 give
			// 167 % 16 = 7, so MixData[0] = InData[7].
			MixData[i] = InData[(bytetoint(InBuf, 0) * (i + 1)) % InLen];
		}
		for (int i = 0; i < DestLen; i++)
			MixData[i] ^= ALG0[i % 128];
		printHexStringlen(MixData, 16L);
		// Both passes below use InitData as their first argument.
		for (int i = 0; i < 16; i++)
			InitData[i] = (byte) (temp[i] ^ ALG0[i + 32]);
		printHexStringlen(InitData, 16L);
		try {
			destData = TriDES.des3EncodeECB(InitData, MixData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		printHexStringlen(destData, 16L);
		// MD4 over the first DestLen bytes of the ECB output; a null digest ends the expansion
		// with null.
		byte[] hash = WDComputeDigest(ALG_MD4, destData, DestLen);
		if (hash == null)
			return null;
		printHexStringlen(hash, 8L);
		try {
			// The final CBC call takes InitData, the MD4 digest and the ECB output; any exception
			// yields null.
			destData = TriDES.des3EncodeCBC(InitData, hash, destData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return destData;
	}

	/**
	 * Same shape as ExpandDATA0 with ALG1 and MD5; the index uses i rather than i+1, so MixData[0]
	 * is always InKey[0].
	 */
	byte[] ExpandDATA1(int DestLen, byte[] InKey, int KeyLen) {
		byte outData[] = null;
		byte MixData[] = new byte[DestLen];
		byte IV[] = new byte[16];
		byte[] temp = { (byte) 0xE2, (byte) 0x36, (byte) 0x1D, (byte) 0xCD,
				(byte) 0x74, (byte) 0x4E, (byte) 0xF9, (byte) 0x3A,
				(byte) 0x50, (byte) 0x86, (byte) 0xDE, (byte) 0x84,
				(byte) 0x8B, (byte) 0x75, (byte) 0x83, (byte) 0x5C };
		// Returns null unless DestLen is 256 and KeyLen is nonzero.
		if (DestLen != 256 || KeyLen == 0)
			return outData;
		printHexStringlen(InKey, 8L);
		byte InBuf[] = new byte[4];
		for (int i = 0; i < DestLen; i++) {
			InBuf[3] = temp[i % 16];
			// Example: i=1, temp[1]=0x36=54, KeyLen 16 gives 54 % 16 = 6, so MixData[1] =
			// InKey[6].
			MixData[i] = InKey[(bytetoint(InBuf, 0) * i) % KeyLen];
		}
		printHexStringlen(MixData, 8L);
		for (int i = 0; i < DestLen; i++)
			MixData[i] ^= ALG1[i % 128];
		printHexStringlen(MixData, 8L);
		// Leaves IV[i] = temp[i] XOR ALG1[i+32] for i 0..15.
		for (int i = 0; i < 16; i++)
			for (int k = 0; k < 16; k++)
				IV[i] = (byte) (temp[i] ^ ALG1[i + 32]);
		printHexStringlen(IV, 8L);
		try {
			outData = TriDES.des3EncodeECB(IV, MixData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		printHexStringlen(outData, outData.length);
		// MD5 over the first DestLen bytes of the ECB output, giving 16 bytes.
		byte[] hash = WDComputeDigest(ALG_MD5, outData, DestLen);
		if (hash == null)
			return null;
		printHexStringlen(hash, 8L);
		try {
			outData = TriDES.des3EncodeCBC(IV, hash, outData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		printHexStringlen(outData, 8L);
		return outData;
	}

	/**
	 * Keylen must be 8..64, else null; InKey must hold at least Keylen bytes.
	 */
	public byte[] MKGenerateAlg0(byte[] InKey, int Keylen) {
		int N = defaultLen;

		byte[] EncKey = new byte[16];
		byte[] KeyTemp = new byte[128];
		if (Keylen > 64 || Keylen < 8)
			return null;
		byte Sbox[] = new byte[N];
		byte Kbox[] = new byte[N];
		byte temp[] = new byte[N];

		// Sbox is the identity 0..255 and Kbox repeats the key cyclically, e.g. with Keylen 8
		// Kbox[8] = InKey[0].
		for (int i = 0; i < N; i++) {
			Sbox[i] = (byte) i;
			Kbox[i] = InKey[i % Keylen];
		}

		int j = 0;
		byte InBuf1[] = new byte[4];
		byte InBuf2[] = new byte[4];
		// j accumulates i plus the unsigned Kbox[i], read before the swap, modulo 256; e.g.
		// Kbox[0]=0x05 at i=0 gives j=5 and swaps Kbox[0] with Kbox[5]. Sbox is never changed.
		for (int i = 0; i < N; i++) {
			InBuf1[3] = Sbox[i];
			InBuf2[3] = Kbox[i];
			j = (j + bytetoint(InBuf1, 0) + bytetoint(InBuf2, 0)) % N;
			byte Kboxbuffer = Kbox[i];
			Kbox[i] = Kbox[j];
			Kbox[j] = Kboxbuffer;
		}

		// i*3+5 for i 0..15 picks ALG0 bytes 5 through 50.
		for (int i = 0; i < EncKey.length; i++)
			EncKey[i] = ALG0[i * 3 + 5];
		printHexStringlen(EncKey, 16L);
		// Encodes shuffled Kbox bytes 16..255 (240 bytes) with EncKey.
		byte EncData[] = new byte[Kbox.length - 16];
		System.arraycopy(Kbox, 16, EncData, 0, Kbox.length - 16);
		try {
			EncData = TriDES.des3EncodeECB(EncKey, EncData);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		printHexStringlen(EncData, 16L);
		// KeyTemp gets the key, then its first min(16, Keylen) bytes are XORed with EncData;
		// ExpandDATA0 reads only Keylen of its 128 bytes.
		System.arraycopy(InKey, 0, KeyTemp, 0, Keylen);
		for (int i = 0; i < min(16, Keylen); i++)
			KeyTemp[i] = (byte) (InKey[i] ^ EncData[i]);
		printHexStringlen(KeyTemp, 16L);
		byte[] MixKey = ExpandDATA0(N, KeyTemp, Keylen);
		printHexStringlen(MixKey, MixKey.length);
		byte IV[] = new byte[32];
		byte Key2[] = WDComputeDigest(ALG_MD5, Kbox, 0);
		// IV is ALG0 bytes 32..63.
		System.arraycopy(ALG0, 32, IV, 0, 32);
		try {
			EncData = TriDES.des3EncodeCBC(Key2, IV, MixKey);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		printHexStringlen(Key2, 16L);
		byte[] ResultKey2 = new byte[16];
		// Takes CBC output bytes 224..239, so that output must be at least 240 bytes long.
		System.arraycopy(EncData, N - 32, ResultKey2, 0, 16);

		return ResultKey2;
	}

	/**
	 * Keylen must be 8..64, else null; expansion runs on the raw key before the box shuffle, which
	 * matches MKGenerateAlg0's.
	 */
	public byte[] MKGenerateAlg1(byte[] InKey, int Keylen) {
		int N = defaultLen;
		if (Keylen > 64 || Keylen < 8)
			return null;
		byte[] Sbox = new byte[N];
		byte[] Kbox = new byte[N];
		byte[] temp = new byte[N];
		printHexStringlen(InKey, 16L);
		byte[] MixKey = ExpandDATA1(N, InKey, Keylen);
		printHexStringlen(MixKey, 16L);
		for (int i = 0; i < N; i++) {
			Sbox[i] = (byte) i;
			Kbox[i] = InKey[i % Keylen];
		}
		int j = 0;
		byte[] InBuf1 = new byte[4];
		byte[] InBuf2 = new byte[4];
		for (int i = 0; i < N; i++) {
			InBuf1[3] = Sbox[i];
			InBuf2[3] = Kbox[i];
			j = (j + bytetoint(InBuf1, 0) + bytetoint(InBuf2, 0)) % N;
			byte Kboxbuffer = Kbox[i];
			Kbox[i] = Kbox[j];
			Kbox[j] = Kboxbuffer;
		}
		byte[] XORKey = new byte[32];
		// SHA-1 over all 256 shuffled bytes gives a 20-byte value passed first to the CBC call.
		byte[] OutKey = WDComputeDigest(ALG_SHA, Kbox, N);
		printHexStringlen(OutKey, 16L);
		// XORKey is ALG1 bytes 46..77.
		System.arraycopy(ALG1, 46, XORKey, 0, 32);
		printHexStringlen(XORKey, 16L);
		try {
			MixKey = TriDES.des3EncodeCBC(OutKey, XORKey, MixKey);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		printHexStringlen(MixKey, 16L);
		byte[] tmpkey = new byte[16];
		// Returns CBC output bytes 224..239.
		System.arraycopy(MixKey, N - 32, tmpkey, 0, 16);
		printHexStringlen(tmpkey, 16L);

		return tmpkey;
	}

	/**
	 * Copies the first ulDataLen bytes (throws if PbData is shorter), then hashes: 2 MD4Digest, 3
	 * MD5, 4 SHA-1, 5 SHA-256, 6 SHA-384, 7 SHA-512; other ids return null.
	 */
	public byte[] WDComputeDigest(int nAlgID, byte[] PbData, int ulDataLen) {
		MessageDigest sha256 = null;

		byte[] result = null;
		byte[] tmp = new byte[ulDataLen];
		System.arraycopy(PbData, 0, tmp, 0, ulDataLen);

		switch (nAlgID) {
		case 2:
			MD4Digest md4 = new MD4Digest();
			result = md4.mdfour(tmp);
			break;
		case 3:
			try {
				sha256 = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			sha256.update(tmp);
			result = sha256.digest();
			break;
		case 4:
			try {
				sha256 = MessageDigest.getInstance("SHA-1");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			sha256.update(tmp);
			result = sha256.digest();
			break;
		case 5:
			try {
				sha256 = MessageDigest.getInstance("SHA-256");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			sha256.update(tmp);
			result = sha256.digest();
			break;
		case 6:
			try {
				sha256 = MessageDigest.getInstance("SHA-384");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			sha256.update(tmp);
			result = sha256.digest();
			break;
		case 7:
			try {
				sha256 = MessageDigest.getInstance("SHA-512");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			sha256.update(tmp);
			result = sha256.digest();
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * ulKeyLen is the whole array length. Each MKGenerateAlg1 result is 16 bytes and re-enters
	 * with length 16, inside the 8..64 range: id 3 runs it twice, 4 three times, 5 four, 6 five; 7
	 * runs MKGenerateAlg0 twice; unknown ids return null.
	 */
	public byte[] WDGetKeyValue(int nAlgId, byte[] pbKey) {
		int ulKeyLen = pbKey.length;
		byte[] result = null;
		switch (nAlgId) {
		case 1:
			result = MKGenerateAlg0(pbKey, ulKeyLen);
			break;
		case 2:
			result = MKGenerateAlg1(pbKey, ulKeyLen);
			break;
		case 3:
			result = MKGenerateAlg1(MKGenerateAlg1(pbKey, ulKeyLen), 16);
			break;
		case 4:
			result = MKGenerateAlg1(
					MKGenerateAlg1(MKGenerateAlg1(pbKey, ulKeyLen), 16), 16);
			break;
		case 5:
			result = MKGenerateAlg1(
					MKGenerateAlg1(
							(MKGenerateAlg1(MKGenerateAlg1(pbKey, ulKeyLen),
									16)), 16), 16);
			break;
		case 6:
			result = MKGenerateAlg1(
					MKGenerateAlg1(
							(MKGenerateAlg1(
									(MKGenerateAlg1(
											MKGenerateAlg1(pbKey, ulKeyLen), 16)),
									16)), 16), 16);
			break;
		case 7:
			result = MKGenerateAlg0(MKGenerateAlg0(pbKey, ulKeyLen), 16);
			break;
		default:
			break;
		}
		return result;
	}

	int min(int a, int b) {
		return a <= b ? a : b;
	}
}
