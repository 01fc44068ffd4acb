/*
 * Adds up the file sizes under the internal and external cache folders and formats the total, or
 * deletes everything inside both folders.
 */
package com.quameren.emaintain.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录）的大小和清除
 */
public class CacheUtils {

	/** 缓存总大小，如 "0.0KB"、"1.25MB" */
	public static String getTotalCacheSize(Context context) {
		long size = getFolderSize(context.getCacheDir());
		size += getFolderSize(context.getExternalCacheDir());
		// For example, 1536 bytes gives "1.5KB" and 5242880 bytes gives "5.00MB".
		return formatSize(size);
	}

	/** 清空两个缓存目录中的内容，目录本身保留 */
	public static void clearCache(Context context) {
		clearFolder(context.getCacheDir());
		clearFolder(context.getExternalCacheDir());
	}

	private static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			// A missing external cache folder counts as zero.
			return 0;
		}
		File[] children = file.listFiles();
		if (children == null) {
			// listFiles is null for a plain file, which then counts as its own length.
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getFolderSize(child);
		}
		return size;
	}

	private static void clearFolder(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null) {
			for (File child : children) {
				// Each entry is removed through FileUtils.deleteFile.
				FileUtils.deleteFile(child.getPath());
			}
		}
	}

	private static String formatSize(long size) {
		double kb = size / 1024.0;
		// Anything under 1 MB is shown in KB with one decimal.
		if (kb < 1024) {
			return String.format(Locale.US, "%.1fKB", kb);
		}
		double mb = kb / 1024;
		if (mb < 1024) {
			return String.format(Locale.US, "%.2fMB", mb);
		}
		return String.format(Locale.US, "%.2fGB", mb / 1024);
	}
}
