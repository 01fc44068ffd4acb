/*
 * Stores Serializable objects as files in the app cache directory, under "largecache/<key>.cache".
 * Each object is Java-serialized and then Base64-encoded as text. read reverses both steps and
 * returns null on failure. CacheManager builds the same file path from the directory field to
 * check whether an entry exists and to delete it.
 */
package com.f.core.apicache;

import android.content.Context;
import android.util.Base64;

import com.f.core.diagnostics.FileLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.io.StreamCorruptedException;

public final class FileCache {

	/**
	 * Package-visible so that CacheManager can build entry paths without calling read.
	 */
	String directory = null;

	public FileCache(Context context) {
		directory = context.getCacheDir().getAbsolutePath() + "/largecache";
		// Creates the folder if it is missing. The result is not checked, so a failure only shows
		// up later as a failed write.
		new File(directory).mkdirs();
	}

	/**
	 * @param key
	 *            storage key of the object
	 * @return the object if the deserialization is successful, otherwise <code>null</code>.
	 */
	public final Serializable read(String key) {
		long t = System.currentTimeMillis();
		String data = "";
		Serializable obj = null;
		try {
			FileInputStream fis = new FileInputStream(new File(directory, key + ".cache"));
			byte[] b = new byte[1024];
			int i = 0;
			while ((i = fis.read(b)) != -1) {
				// Base64 text is plain ASCII, so decoding each chunk separately cannot split a
				// character across the 1024-byte boundary.
				data += new String(b, 0, i);
			}
			fis.close();
			byte[] buf = Base64.decode(data, Base64.DEFAULT);
			ByteArrayInputStream bais = new ByteArrayInputStream(buf);
			ObjectInputStream ois = new ObjectInputStream(bais);
			// If any of the caught exceptions occurs, obj stays null and the method returns null.
			obj = (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		long t1 = System.currentTimeMillis();
		// Elapsed time is logged at error level on every read, including failed ones.
		FileLogger.error("FileCache", "FileCache retrieved in: " + (t1 - t) + "ms for: " + key);
		return obj;
	}

	/**
	 * @param key
	 *            storage key of the object
	 * @param obj
	 *            the object to store
	 * @return <code>true</code> if the object was successfully stored, otherwise <code>false</code>.
	 */
	public final boolean write(String key, Serializable obj) {
		long t = System.currentTimeMillis();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		String data;
		try {
			// The whole object is serialized in memory first, so a serialization failure returns
			// false before the file on disk is touched.
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(obj);
			oos.close();
		} catch (IOException e1) {
			return false;
		}
		data = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
		try {
			// Replaces any existing file for this key.
			FileOutputStream fos = new FileOutputStream(new File(directory, key + ".cache"));
			fos.write(data.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
		long t1 = System.currentTimeMillis();
		FileLogger.error("FileCache", "FileCache stored in: " + (t1 - t) + "ms for: " + key);
		return true;
	}

	public final void clear() {
		File dir = new File(directory);
		File[] files = dir.listFiles();
		// listFiles returns null when the directory is missing or cannot be listed, so nothing is
		// deleted.
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
		// The directory can only be removed once it is empty. After this, writes fail with
		// FileNotFoundException and return false until a new FileCache creates the directory
		// again.
		dir.delete();
	}

}
