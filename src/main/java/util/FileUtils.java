/*
 * Deletes files and directory trees recursively and sums their sizes.
 */
package util;

import java.io.File;

/**
 * 文件删除工具类
 *
 */
public class FileUtils {

    /**
     * 删除所有
     */
    public static boolean delete(String path) {
        return delete(new File(path));
    }

    public static boolean delete(File file) {
        // A path that does not exist already counts as deleted.
        if (!file.exists()) return true;
        boolean success = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    // Because && short-circuits, the remaining children are skipped after the
                    // first failure and the directory itself is not deleted, so the result is
                    // false.
                    success = success && delete(children[i]);
                }
            }
        }
        return success && file.delete();
    }

    /**
     * 所有文件、文件夹大小
     */
    public static long getSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // An unreadable directory adds zero, and only file lengths are summed, never the
            // directory entries themselves.
            if (files == null) return size;
            for (File f : files) {
                if (f.isDirectory()) {
                    size += getSize(f);
                } else {
                    size += f.length();
                }
            }
        } else {
            size += file.length();
        }
        return size;
    }
}
