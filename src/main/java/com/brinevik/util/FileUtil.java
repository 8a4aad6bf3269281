/*
 * String-based path helpers plus file creation, deletion and local bitmap loading.
 * createFileAtPath splits a full path with getParentPath and getFileName and passes the parts to
 * createFile, which creates any missing directories before the file itself.
 */
package com.brinevik.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.brinevik.log.Logger;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtil {
	
	/**
	 * Computed once when the class loads, with a trailing slash so names can be appended directly.
	 */
	public static final String sdcardRoot = Environment.getExternalStorageDirectory()+"/";
	
	public static boolean createFileAtPath(String filePath){
		
		return createFile(getParentPath(filePath),getFileName(filePath));
	}
	
    public static boolean createFile(String pathOfDir,String nameOfFile) {
        // Stays false when the file already exists or creation throws, so false does not mean the
        // file is absent.
        Boolean flag = false;

        File file = new File(pathOfDir);
        if(file.exists() && file.isDirectory()) {
        } else {
            file.mkdirs();
        }
        String nameOfPath = file.getAbsolutePath()+File.separator+nameOfFile;
        file = new File(nameOfPath);

        if(!file.exists() || !file.isFile()) {
            try {
                flag = file.createNewFile();
            } catch(Exception e) {
            	Logger.logDebug("FileUtil", e.getMessage());
            }
        }

        return flag;
    }

    public static void deleteFile(String filePath){
    	File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }
    
    public static String getFileName(String filePath){
    	// Keeps the text from the last '/' onward, then drops that slash: "/a/b/c.png" gives
    	// "c.png". A path with no '/' makes substring(-1) throw.
    	return filePath.substring(filePath.lastIndexOf("/")).substring(1);
    }
    
    public static String getParentPath(String filePath){
    	// Everything before the last separator: "/a/b/c.png" gives "/a/b".
    	return filePath.substring(0, filePath.lastIndexOf(File.separator));
    }

	/**
	 * 加载本地图片
	 */
    public static Bitmap loadBitmap(String filePath){
    	Bitmap bm = null;
		try{
			if(new File(filePath).exists()){
				// decodeFile returns null for data it cannot decode; a missing file or a caught
				// exception also leaves null.
				bm = BitmapFactory.decodeFile(filePath);
			}
		} catch (Exception e){
		}
    	return bm;
    }
}
