package com.brinevik.util.image;

import com.edog.ELibrary;

import java.io.File;
import java.util.List;

public class CacheFileManager {
	
	static{
		// Runs once when the class is initialized, before the first list is built.
		ELibrary.getLibrary().i1("MTE1Nw==");
	}
	
	public List<File> listCachedFiles(String cacheDir){
		return null;
	}
	
	public List<File> addCachedFile(List<File> files, File newFile, String cacheDir){
		return null;
	}
}
