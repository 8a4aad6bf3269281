/*
 * Tracks the files in the image cache directory. listCachedFiles creates the directory if needed
 * and snapshots its contents; addCachedFile appends a newly written file once, building the list
 * from disk when none is passed.
 */
package com.brinevik.util.image;

import com.edog.ELibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CacheFileManager {
	
	static{
		ELibrary.getLibrary().i1("MTE1Nw==");
	}
	
	/** The files in cacheDir, which is made when missing. */
	public List<File> listCachedFiles(String cacheDir){
		File dir = new File(cacheDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File[] files = dir.listFiles();
		// listFiles returns null when the path is not a readable directory. The result is copied
		// into an ArrayList because Arrays.asList is fixed-size and addCachedFile calls add.
		return files == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(files));
	}
	
	public List<File> addCachedFile(List<File> files, File newFile, String cacheDir){
		List<File> list = files == null ? listCachedFiles(cacheDir) : files;
		// File.equals compares paths, so rewriting the same key adds no duplicate.
		if (!list.contains(newFile)) {
			list.add(newFile);
		}
		return list;
	}
}
