package cn.com.alvarel;

import com.edog.ELibrary;

public class TriDES {

	
	static
	{
		ELibrary.getLibrary().i1("MTM=");
	}
	

	/**
	 * 3DES-ECB加密
	 * 
	 * @param srcData
	 *            need encrypted text
	 * @param key
	 *            encrypted key
	 * @return null
	 */
	public static byte[] des3EncodeECB(byte[] srcData, byte[] key) {

		byte[] sre = null;
		return sre;
	}

	/**
	 * 3DES-CBC加密
	 * 
	 * @param srcData
	 *            need encrypted text
	 * @param key
	 *            encrypted key
	 * @param iv
	 *            initializing vector
	 * @return null
	 */
	public static byte[] des3EncodeCBC(byte[] srcData, byte[] key, byte[] iv) {

		byte[] sre = null;

		return sre;
	}

	/**
	 * 3DES-ECB解密
	 * 
	 * @param srcData
	 *            need decrypted text
	 * @param key
	 *            encrypted key
	 * @return null
	 */

	
	public static byte[] des3DecodeECB(byte[] srcData, byte[] key) {
		byte[] sre = null;

		return sre;
	}

	/**
	 * 3DES-CBC解密
	 * 
	 * @param srcData
	 *            need decrypted text
	 * @param key
	 *            encrypted key
	 * @param iv
	 *            initializing vector
	 * @return null
	 */
	public static byte[] des3DecodeCBC(byte[] srcData, byte[] key, byte[] iv) {
		byte[] sre = null;

		return sre;
	}
}
