/*
 * Measures and empties the app's cache folders. getTotalCacheSize adds up the file lengths under
 * the internal cache dir, plus the external one when storage reads as mounted, and formats the sum
 * with getFormatSize; clearAllCache walks the same folders and deletes their contents. Both walk
 * subfolders recursively.
 */
package com.example.jmai.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: the internal cache dir and, when external storage is mounted, the external one.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                deleteDir(file);
            }
            // A folder is emptied by the recursive call before this line, because File.delete only
            // removes a directory once it is empty; the return value is ignored, so a file that
            // fails to delete is skipped.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        for (File child : file.listFiles()) {
            if (child.isDirectory()) {
                size += getFolderSize(child);
            } else {
                // Only file lengths count; folders add nothing of their own.
                size += child.length();
            }
        }
        return size;
    }

    /**
     * 格式化单位: B, KB, MB, GB with two decimals.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the short decimal form before rounding, so 1536
            // bytes gives kiloByte 1.5 and "1.50KB", while 500 bytes stays under 1 KB and gives
            // "500B".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
