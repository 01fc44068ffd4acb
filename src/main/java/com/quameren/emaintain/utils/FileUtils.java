/*
 * Static java.io helpers that make directories, delete recursively, read a whole text file, and
 * store or load objects with Java serialization. Every failure ends in a false or null result plus
 * a LogUtil.error call. That call prints only while LogUtil's debug flag is on, so callers must
 * check return values rather than expect exceptions.
 */
package com.quameren.emaintain.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件和目录操作、对象缓存的读写
 */
public class FileUtils {

	private static final String TAG = "FileUtils";

	public static boolean createDir(String path) {
		File dir = new File(path);
		// mkdir fails when the parent is missing, unlike createDirs. An existing directory counts
		// as success, but a plain file already at the path makes both methods return false.
		return dir.isDirectory() || dir.mkdir();
	}

	public static boolean createDirs(String path) {
		File dir = new File(path);
		return dir.isDirectory() || dir.mkdirs();
	}

	/** 删除文件；是目录时连同其中的文件一起删除 */
	public static boolean deleteFile(String path) {
		return path != null && delete(new File(path));
	}

	/** 文件是否存在 */
	public static boolean exists2(String path) {
		return path != null && new File(path).exists();
	}

	public static boolean deleteDir(String path) {
		return deleteFile(path);
	}

	/**
	 * Works depth first, and listFiles is null for a plain file, so the recursion stops there. The
	 * children's delete results are ignored; only this last delete counts, and it fails if any
	 * child stayed behind.
	 */
	private static boolean delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return file.delete();
	}

	/** 读出文本文件，读不出时为null */
	public static String readFileToString(String path) {
		InputStream in = null;
		try {
			in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// All the bytes are collected first and decoded once at the end, so a multi-byte UTF-8
			// character split across two 4096-byte reads still decodes whole.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			LogUtil.error(TAG, e);
			return null;
		} finally {
			close(in);
		}
	}

	/** 把对象序列化到文件，失败时只记日志 */
	public static void saveObject(Object object, String path) {
		File file = new File(path);
		if (file.getParentFile() != null) {
			// Parent directories are made first because FileOutputStream does not create them.
			file.getParentFile().mkdirs();
		}
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(file));
			// The object graph must be Serializable; otherwise the write throws an IOException
			// subclass, which is only logged.
			out.writeObject(object);
		} catch (IOException e) {
			LogUtil.error(TAG, e);
		} finally {
			close(out);
		}
	}

	/** 读出序列化的对象，文件不存在或读不出时为null */
	public static Object readObject(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			return in.readObject();
		} catch (IOException e) {
			LogUtil.error(TAG, e);
		} catch (ClassNotFoundException e) {
			LogUtil.error(TAG, e);
		} finally {
			close(in);
		}
		return null;
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				LogUtil.error(TAG, e);
			}
		}
	}
}
