/*
 * Encryptor implementation whose four methods all return null without using their arguments; a
 * static block calls ELibrary once when the class is first loaded.
 */
package com.brinevik.android.view.keyboard.api;

import com.edog.ELibrary;

public class DefaultEncryptor implements Encryptor {

	static{
		ELibrary.getLibrary().i1("MTA1Mg==");
	}

	@Override
	public String encrypt(String value,String tag){
		return null;
	}

	@Override
	public String encryptPart(String value,int tag,String key){
		return null;
	}
	
	@Override
	public String getKey(){
		return null;
	}
	
	@Override
	public String encryptWithKey(String value, String key, String tag) {
		return null;
	}
}
