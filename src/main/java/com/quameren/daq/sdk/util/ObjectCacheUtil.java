/*
 * Turns an object into bytes with Java serialization and keeps those bytes in one fixed file under
 * the running service's internal files directory, so a cache can survive restarts. Callers pair
 * serialize with save, and load with deserialize. Every file operation needs CstService to be
 * running, and otherwise fails with IOException.
 */
package com.quameren.daq.sdk.util;

import com.quameren.daq.sdk.service.CstService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 把一个对象序列化后保存在SDK的文件目录中（wifi_cache），下次启动后可再读出
 */
public class ObjectCacheUtil {
    private static final String FILE_NAME = "wifi_cache";

    public static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        // Closing before toByteArray flushes the object stream's buffered data, and reading the
        // bytes first could return an incomplete stream.
        out.close();
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public static <T> T deserialize(byte[] data) throws IOException, ClassNotFoundException {
        if (data == null) {
            return null;
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
        try {
            // The cast is unchecked, so bytes of another class only fail with ClassCastException
            // where the caller assigns the result.
            return (T) in.readObject();
        } finally {
            in.close();
        }
    }

    public static void save(byte[] data) throws IOException {
        // Opens without append, so each save replaces the whole previous cache.
        OutputStream out = new FileOutputStream(cacheFile());
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * @return null when nothing was saved yet
     */
    public static byte[] load() throws IOException {
        File file = cacheFile();
        if (!file.exists()) {
            return null;
        }
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            // Copies in 1 KB chunks until read returns -1, so a 2500-byte file takes three reads
            // of 1024, 1024 and 452 bytes.
            while ((len = in.read(buf)) != -1) {
                bytes.write(buf, 0, len);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }

    private static File cacheFile() throws IOException {
        CstService service = CstService.getServiceInstance();
        if (service == null) {
            throw new IOException("service not running");
        }
        return new File(service.getFilesDir(), FILE_NAME);
    }
}
