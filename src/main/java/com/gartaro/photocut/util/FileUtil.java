/*
 * Recursively deletes a directory tree, carrying on past failures and reporting whether everything
 * was removed.
 */
package com.gartaro.photocut.util;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除目录(连同其中的文件和子目录)
     *
     * @return 全部删除成功时为 true；目录不存在时也为 true
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= child.isDirectory() ? deleteDir(child) : child.delete();
            }
        }
        // dir.delete() runs before ok is tested, so the directory is tried even after a child
        // failed.
        return dir.delete() && ok;
    }
}
