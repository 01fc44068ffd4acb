/*
 * Writes every regular file under a folder into one zip archive, recursing into subfolders through
 * addFilesToZip. Each entry is named by its path relative to the root folder. Checked I/O failures
 * are rethrown unchanged through sneakyThrow instead of being declared or wrapped.
 */
package com.f.core.config2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipCompressor {

    public final void zipDirectory(File inputFolder, File zipFile) throws IOException {
        try {
            ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFile));
            addFilesToZip(inputFolder, inputFolder, outZip);
            outZip.close();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private final void addFilesToZip(File source, File baseFolder, ZipOutputStream outputZip) {
        try {
            // listFiles returns null when source is not a readable directory. The loop then throws
            // NullPointerException, which is rethrown.
            File[] files = source.listFiles();
            byte[] buffer = new byte[8192];
            int read = 0;
            for (File file2Zip : files) {
                if (!file2Zip.isDirectory()) {
                    FileInputStream in = new FileInputStream(file2Zip);
                    // The entry name drops the base path plus one separator, so base /a/logs and
                    // file /a/logs/x/f.txt give x/f.txt. Directories get no entries of their own,
                    // so empty folders are not stored.
                    ZipEntry ze = new ZipEntry(file2Zip.getPath().substring(
                            baseFolder.getPath().length() + 1));
                    outputZip.putNextEntry(ze);
                    while (-1 != (read = in.read(buffer))) {
                        outputZip.write(buffer, 0, read);
                    }
                    in.close();
                } else {
                    addFilesToZip(file2Zip, baseFolder, outputZip);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
