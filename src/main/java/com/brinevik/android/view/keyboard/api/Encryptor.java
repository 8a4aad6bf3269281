/*
 * Declares four String-returning operations over a value with a tag or key, plus getKey, which
 * takes no arguments.
 */
package com.brinevik.android.view.keyboard.api;

public interface Encryptor {
	String encrypt(String value,String tag);
	String encryptPart(String value,int tag,String key);
	String getKey();
	String encryptWithKey(String value, String key, String tag);
}
