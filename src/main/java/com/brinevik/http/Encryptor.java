package com.brinevik.http;

/**
 * 加密器
 * 
 * @param text 原文
 * @param key 密钥
 * @return 密文
 */

public interface Encryptor {
	/**
	 * Counterpart of Decryptor for outgoing text.
	 */
	String encrypt(String text, String key);
}
