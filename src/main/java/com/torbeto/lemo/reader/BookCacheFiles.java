/*
 * Builds paths to chapter files with the .nb suffix, either under the book_cache directory keyed
 * by book and chapter id, or under the backup root keyed by book and chapter name.
 */
package com.torbeto.lemo.reader;

import com.torbeto.vfrtr.utils.LogUtils;

import java.io.File;

/*
文件
 */
public class BookCacheFiles {
    /**
     * 获取缓存目录下的章节文件
     */
    public static File getChapterFile(String bookId,String chapterId){
        // Path is cache dir + book id + chapter id + ".nb".
        return BackupStore.getFile(BookCachePath.dir + bookId + File.separator + chapterId + ".nb");
    }

    /**
     * 获取 章节文件
     */
    public static File getExternalChapterFile(String bookName,String chapterName){
        return BackupStore.getFile(BackupStore.getRootPath() + File.separator + bookName + File.separator + chapterName + ".nb");
    }

    public static boolean isChapterCached(String bookId, String chapterId) {
        // Builds the same path as getChapterFile but checks it directly with File.exists, logging
        // the path first.
        File file = new File(BookCachePath.dir + bookId + File.separator + chapterId + ".nb");
        LogUtils.log("====isChapterCached====="+file.getPath());
        return file.exists();
    }
}
