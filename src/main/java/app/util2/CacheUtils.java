package app.util2;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存
 */
public class CacheUtils {

    /**
     * Deletes everything in the app's internal cache folder.
     */
    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Deletes everything in the app's external cache folder when external storage is mounted.
     */
    public static void clearExternalCache(Context context) {
        // getExternalCacheDir may still return null; deleteContents ignores a null folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Empties dir but keeps dir itself. A folder's children go first, because File.delete fails on
     * a folder that is not empty. A null or plain file lists as null and is skipped. Failed
     * deletes are ignored.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
