/*
 * Holds the book_cache directory under the backup root, ending in a separator so ids append
 * directly.
 */
package com.torbeto.lemo.reader;

import java.io.File;

/*
临时存储本地文件 根据book_cache
 */
public class BookCachePath {
    public static String dir =BackupStore.getRootPath()+ File.separator+"book_cache"+
            File.separator;
}
