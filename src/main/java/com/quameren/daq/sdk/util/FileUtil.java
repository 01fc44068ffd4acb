/*
 * Deletes a file or a whole directory tree depth first, because a directory must be emptied before
 * it can be removed.
 */
package com.quameren.daq.sdk.util;

import java.io.File;

public class FileUtil {

    /**
     * 删除文件或整个目录；null或不存在时什么也不做
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
