package com.brinevik.http;

/**
 * 解密器
 * 
 * @param code 密文
 * @param key 密钥
 * @return 明文
 */

public interface Decryptor {
	/**
	 * Its result is parsed as JSON by ResultCodeResponseHandler, so it must return the plain response text.
	 */
	String decrypt(String code, String key);
}
