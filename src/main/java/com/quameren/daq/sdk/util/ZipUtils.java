/*
 * Writes one file into a new zip archive as a single entry named after the file, copying it
 * through a 1024-byte buffer. Open and read or write failures are printed and rethrown to the
 * caller, while failures during closing are only printed.
 */
package com.quameren.daq.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

	/**
	 * Packs a single file into a zip archive written to zipPath.
	 */
	public static void zipFile(File file, String zipPath) throws IOException {
		FileInputStream fis = null;
		ZipOutputStream zos = null;
		try {
			fis = new FileInputStream(file);
			// Any existing file at zipPath is replaced.
			zos = new ZipOutputStream(new FileOutputStream(zipPath));
			// The entry uses only the file's name, not its path, so the archive holds no
			// directories.
			zos.putNextEntry(new ZipEntry(file.getName()));
			byte[] buf = new byte[1024];
			int len = -1;
			// read returns -1 at end of file; each chunk writes only the len bytes actually read.
			while ((len = fis.read(buf)) != -1) {
				zos.write(buf, 0, len);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Rethrown after printing so the caller still sees the failure.
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally{
			try {
				if (fis != null) {
					fis.close();
				}
				if (zos != null) {
					// Closing the zip stream also finishes the archive, so the output is
					// incomplete until this runs.
					zos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
