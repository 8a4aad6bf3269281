package com.talridex.io;

import android.os.Environment;

import com.edog.ELibrary;
import com.talridex.activity.BaseActivity;
import com.talridex.device.DeviceInfo;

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
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * The work folder in the app's own files folder, named by the runtime's settings.
     */
    public static String getDefaultWorkDir(BaseActivity activity) {
        String name = BaseActivity.properties.getWorkDirName();
        File dir = activity.getFilesDir();
        return (name == null ? dir : new File(dir, name)).getAbsolutePath();
    }

    public static byte[] getMemoryCardPath() {
        if (!DeviceInfo.isSdCardExist()) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath().getBytes();
    }

}
