/*
 * Wraps a private SharedPreferences file as a key-value cache with two storage styles. Objects go
 * through Java serialization and are stored as Base64 strings (put, the deprecated put helpers,
 * get and getObject). Longs, strings, booleans and string sets use the preferences' own typed
 * methods. A value must be read in the style it was written in; a mismatch makes getObject or the
 * typed getters fall back to the default. Every public method is synchronized on the instance.
 */
package com.f.core.storage2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.f.core.journey.model.JourneyEvent;
import com.f.core.diagnostics.FileLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PersistentCache {

    /**
     * This stays null when the context is null. clearAll, remove2 and contains then throw
     * NullPointerException, while the other methods log the failure or return the default.
     */
    SharedPreferences prefs;

    public PersistentCache(Context context) {
        if (context != null) {
            // Example: package a.b gives the file name a.b_.persist.
            String cacheName = context.getPackageName() + "_" + ".persist";
            prefs = context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
        }
    }

    /**
     * commit writes synchronously, unlike the apply used by the put methods, so the data is
     * cleared on disk by the time this returns.
     */
    public final synchronized void clearAll() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    public final synchronized void remove2(String key) {
        this.prefs.edit().remove(key).commit();
    }

    /**
     * Each deprecated wrapper funnels into writeObject. Their parameter types only restrict what
     * callers can pass.
     */
    @Deprecated
    public final synchronized void putLegacyString(String key, String val) {
        writeObject(key, val);
    }

    @Deprecated
    public final synchronized void putPersistableList(String key, List<JourneyEvent> events) {
        writeObject(key, events);
    }

    @Deprecated
    public final synchronized void putSerializable(String key, Serializable value) {
        writeObject(key, value);
    }

    @Deprecated
    public final synchronized void putBoxedLong(String key, Long value) {
        writeObject(key, value);
    }

    @Deprecated
    public final synchronized void putBoxedBoolean(String key, Boolean value) {
        writeObject(key, value);
    }

    @Deprecated
    public final synchronized void putBoxedInteger(String key, Integer value) {
        writeObject(key, value);
    }

    @Deprecated
    public final synchronized void putStringList(String key, List<String> stringList) {
        writeObject(key, stringList);
    }

    @Deprecated
    public final synchronized void putIntegerMap(String key, Map<String, Integer> map) {
        writeObject(key, map);
    }

    /**
     * Serializes with object streams, then Base64-encodes the bytes so they fit in a string
     * preference. A non-serializable value throws NotSerializableException, which is logged, and
     * nothing is stored. A null value is stored as a serialized null, which getObject reads back
     * as the default. apply queues the disk write, so it may not be on disk when this returns.
     */
    private synchronized void writeObject(String key, Object obj) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(); //ByteArrayOutputStream appears to have efficient resource management; it does not need to be closed.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            oos.close();

            String strObject = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

            if (strObject != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, strObject);
                editor.apply();
                if (FileLogger.isEnabled()) {
                    FileLogger.verbose("Dc/PersistentCache", "serialized and stored " + strObject.length() + " characters");
                }
            } else {
                FileLogger.info("Dc/PersistentCache", "storedcache is null after serialization");
            }


        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while creating output stream for serialization", t);
        }
    }

    /**
     * The form most callers use: stores any serializable value under key.
     */
    public final synchronized void put(String key, Object value) {
        writeObject(key, value);
    }

    public final synchronized Object get(String key, Object defaultValue) {
        return getObject(key, defaultValue);
    }

    /**
     * Returns true for keys written in either style.
     */
    public final synchronized boolean contains(String key) {
        return prefs.contains(key);
    }

    /**
     * A missing key reads as an empty string, which decodes to no bytes, so the ObjectInputStream
     * constructor throws EOFException. Any other failure is logged, such as a stored class that no
     * longer deserializes or a key holding a non-string preference. Either way the default is
     * returned, so a stored null looks the same as a missing key.
     */
    public final synchronized Object getObject(String key, Object defaultValue) {
        Object value = null;
        try {
            String strObject = this.prefs.getString(key, "");

            if (FileLogger.isEnabled()) {
                FileLogger.verbose("Dc/PersistentCache", "Retrieved from preferences " + strObject.length() + " characters");
            }

            ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(strObject, Base64.DEFAULT));
            ObjectInputStream objInputStream = new ObjectInputStream(bais);
            value = objInputStream.readObject();
        } catch (Throwable t) {
            if (t instanceof EOFException) {
                FileLogger.verbose("Dc/PersistentCache", "Persistent cache value not found, using defaults for key: " + key);
                value = null;
            } else {
                FileLogger.verbose("Dc/PersistentCache", "Error decoding persistent cache value, using defaults for key: " + key, t);
                value = null;
            }
        }
        return value == null ? defaultValue : value;
    }

    /**
     * The typed writers queue the write with apply and only log failures, so callers get no error
     * signal.
     */
    public final synchronized void putLong(String key, long value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while storing data", t);
        }
    }

    public final synchronized void putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while storing data", t);
        }
    }

    public final synchronized void putBoolean(String key, boolean value) {

        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while storing data", t);
        }
    }

    public final synchronized void putStringSet(String key, Set<String> values) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet(key, values);
            editor.apply();
        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while storing data", t);
        }
    }

    /**
     * A missing key gives the default. A key holding another type throws ClassCastException, which
     * is logged, and the default is returned.
     */
    public final synchronized long getLong(String key, long defaultValue) {
        long value = defaultValue;
        try {
            value = prefs.getLong(key, defaultValue);
        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while getting data", t);
        }
        return value;
    }

    public final synchronized String getString(String key, String defaultValue) {
        String value = defaultValue;
        try {
            value = prefs.getString(key, defaultValue);
        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while getting data", t);
        }
        return value;
    }


    public final synchronized boolean getBoolean(String key, boolean defaultValue) {

        boolean value = defaultValue;
        try {
            value = prefs.getBoolean(key, defaultValue);
        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while getting data", t);
        }
        return value;
    }

    /**
     * On Android the returned set may be the preferences' own instance, so callers must not modify
     * it.
     */
    public final synchronized Set<String> getStringSet(String key, Set<String> defaultValues) {
        Set<String> value = defaultValues;
        try {
            value = prefs.getStringSet(key, defaultValues);
        } catch (Throwable t) {
            FileLogger.debug("Dc/PersistentCache", "Error while storing data", t);
        }
        return value;
    }
}
