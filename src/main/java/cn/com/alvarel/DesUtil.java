package cn.com.alvarel;

import com.edog.ELibrary;

public class DesUtil {
	
	private final static String DES = "DES";
	
	static {
		ELibrary.getLibrary().i1("MTE=");
	}
	
	public static byte[] encrypt(byte[] src,byte[] key){
		return null;
	}
	
	public static byte[] decrypt(byte[] src,byte[] key){
		return null;
	}
}
