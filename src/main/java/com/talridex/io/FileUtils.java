package com.talridex.io;

import com.edog.ELibrary;
import com.talridex.activity.BaseActivity;

import java.io.File;

/**
 * Static helpers only; mkdirs and createFile are native and throw UnsatisfiedLinkError if their
 * native code is not linked.
 */
public final class FileUtils {

    static {
        // Runs on first use of the class, before any native method here is called.
        ELibrary.getLibrary().i1("NzE0");
    }

    /**
     * 创建多簇目录
     * @param target
     */
    public static native boolean mkdirs(String target);
    
    /**
     * 创建单个文件
     * @param target
     */
    public native static boolean createFile(String target);

    /**
     * 递归删除目标目录下的所有目录和文件<br/>
     * （目标是文件则删除文件）
     * 
     * @param file 目标路径
     */
    public static void deleteFileRecursively(File file) {
    }

    public static String getDefaultWorkDir(BaseActivity activity) {
        return null;
    }

    public static byte[] getMemoryCardPath() {
        return null;
    }

}
