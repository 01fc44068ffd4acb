/*
 * Helpers for building URL-encoded query strings, reading a whole stream into a UTF-8 string and
 * copying one stream into another. Checked exceptions are rethrown unchecked through sneakyThrow,
 * except in readStreamToString.
 */
package com.f.core.config2;

import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;

import lombok.Lombok;

public final class StreamUtils {

    /**
     * Joins name=value pairs with "&", form-encoding both sides as UTF-8. For example, [("a","x
     * y"), ("b","1&2")] gives "a=x+y&b=1%262". An empty list gives an empty string.
     */
    public static String buildQueryString(List<Pair<String, String>> params) {
        try {
            StringBuilder sb = new StringBuilder();
            boolean isFirst = true;
            for (Pair<String, String> nameValuePair : params) {
                if (isFirst) {
                    isFirst = false;
                } else {
                    sb.append("&");
                }

                sb.append(URLEncoder.encode(nameValuePair.first, "UTF-8")).append("=").append(URLEncoder.encode(nameValuePair.second, "UTF-8"));
            }

            return sb.toString();
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }

    /**
     * Reads until end of stream and decodes the collected bytes as UTF-8. An IOException is
     * printed, and whatever was read before it is still decoded and returned.
     */
    public static String readStreamToString(InputStream in) {
        BufferedInputStream reader = new BufferedInputStream(in);

        byte[] buffer = new byte[4086];

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            int amountRead = 0;
            while ((amountRead = reader.read(buffer, 0, buffer.length)) >= 0) {
                bytes.write(buffer, 0, amountRead);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new String(bytes.toByteArray(), Charset.forName("UTF-8"));
    }

    /**
     * Copies in chunks of up to 10240 bytes until end of stream; the caller keeps ownership of
     * both streams, and neither is flushed or closed here.
     */
    public static void copyStream(OutputStream out, InputStream in) {
        try {
            byte[] buffer = new byte[1024 * 10];

            int amountRead = 0;
            while ((amountRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, amountRead);
            }
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }
}
