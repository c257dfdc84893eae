package com.torbeto.lemo.reader;

import android.content.Context;

import com.torbeto.vfrtr.basedf.BaseApplication;

import java.io.File;
import java.io.IOException;

/**
 * 本地文件存储：根目录和按路径取文件
 */
public class BackupStore {

    /**
     * The app's external cache directory, or its internal cache directory when there is none.
     */
    public static String getRootPath() {
        Context context = BaseApplication.getAppContext();
        File dir = context.getExternalCacheDir();
        // The external cache dir is null when shared storage is not available; the internal cache
        // is always there.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Returns the file at the path, creating it and its folders when missing.
     */
    public static synchronized File getFile(String filePath) {
        // Synchronized, so two callers cannot both try to create the same file at once. A failed
        // create is only logged, and the returned file may then not exist.
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
