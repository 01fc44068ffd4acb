/*
 * Reads and writes typed values in a named SharedPreferences file of EmaintainApp.appContext,
 * which must be set before any call. Each put applies a one-key edit. The save methods follow
 * their put with commit(). putObject writes a whole object's fields by reflection in a single
 * edit. The get and put overloads only forward to the typed methods, chosen by the type of the
 * default or the value.
 */
package com.quameren.emaintain.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quameren.emaintain.EmaintainApp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * One preference file. Every put is written at once; commit() flushes the file to disk.
 * getInstance() is the app's default file.
 */
public class PreferenceHelper {

	private static final String DEFAULT_NAME = "com.quameren.emaintain_preferences";

	/**
	 * Created on the first getInstance call. Helpers made with the constructor are separate
	 * objects even when they use the same name.
	 */
	private static PreferenceHelper instance;

	private final String name;

	public PreferenceHelper(String name) {
		this.name = name;
	}

	/**
	 * synchronized so that two threads cannot both see null and create two default helpers.
	 */
	public static synchronized PreferenceHelper getInstance() {
		if (instance == null) {
			instance = new PreferenceHelper(DEFAULT_NAME);
		}
		return instance;
	}

	private SharedPreferences prefs() {
		// Looked up on every call rather than cached in a field.
		return EmaintainApp.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return prefs().getLong(key, defValue);
	}

	public String get(String key, String defValue) {
		return getString(key, defValue);
	}

	public boolean get(String key, boolean defValue) {
		return getBoolean(key, defValue);
	}

	public int get(String key, int defValue) {
		return getInt(key, defValue);
	}

	public long get(String key, long defValue) {
		return getLong(key, defValue);
	}

	public void putString(String key, String value) {
		// apply updates memory at once and writes to disk later, so a get right after sees the new
		// value.
		prefs().edit().putString(key, value).apply();
	}

	public void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public void putInt(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	public void putLong(String key, long value) {
		prefs().edit().putLong(key, value).apply();
	}

	public void put(String key, String value) {
		putString(key, value);
	}

	public void put(String key, boolean value) {
		putBoolean(key, value);
	}

	public void put(String key, int value) {
		putInt(key, value);
	}

	public void put(String key, long value) {
		putLong(key, value);
	}

	public void saveString(String key, String value) {
		putString(key, value);
		commit();
	}

	public void saveBoolean(String key, boolean value) {
		putBoolean(key, value);
		commit();
	}

	/**
	 * Writes each field of the object under the field's name; a null field removes its key and a
	 * null object empties the file.
	 */
	public void putObject(Object object) {
		SharedPreferences.Editor editor = prefs().edit();
		if (object == null) {
			// A null object clears every key in this file, not only the ones a class would write.
			editor.clear().apply();
			return;
		}
		// Walks from the object's own class up to, but not including, Object. A subclass field is
		// visited before a superclass field with the same name, and the later put replaces the
		// earlier one in the editor, so the superclass value is what gets stored.
		for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				// Static and compiler-made synthetic fields are not per-object state, so they are
				// skipped.
				if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
					continue;
				}
				field.setAccessible(true);
				Object value;
				try {
					// field.get boxes primitives, so an int field arrives as an Integer and goes
					// to putInt.
					value = field.get(object);
				} catch (IllegalAccessException e) {
					// A field that cannot be read is left out instead of failing the whole write.
					continue;
				}
				String key = field.getName();
				// A null value removes the key, so reading it back later gives the caller's
				// default.
				if (value == null) {
					editor.remove(key);
				} else if (value instanceof Boolean) {
					editor.putBoolean(key, (Boolean) value);
				} else if (value instanceof Integer) {
					editor.putInt(key, (Integer) value);
				} else if (value instanceof Long) {
					editor.putLong(key, (Long) value);
				} else if (value instanceof Float) {
					editor.putFloat(key, (Float) value);
				} else {
					// Every other type is stored as its String.valueOf text and must be read back
					// with getString. Example: a Double 2.5 becomes "2.5" and a Short 7 becomes
					// "7".
					editor.putString(key, String.valueOf(value));
				}
			}
		}
		editor.apply();
	}

	public void saveObject(Object object) {
		putObject(object);
		commit();
	}

	public boolean commit() {
		// Runs a synchronous commit on a new, empty editor of the same file, blocking the calling
		// thread, and returns its success flag.
		return prefs().edit().commit();
	}

	/**
	 * The main web page last opened for the city.
	 */
	public void saveMainPageUrl(String city, String url) {
		// The city name itself is the key, so it shares the file's key space with every other key.
		putString(city, url);
	}
}
