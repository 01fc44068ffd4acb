/*
 * doInBackground runs on a worker thread, opens the connection with the same limit for connecting
 * and reading, and always returns a RequestResult instead of throwing. onPostExecute then runs on
 * the main thread and only logs the status. A bad URL, a timeout and a failed read all land in the
 * one catch and become status -1.
 */
package com.f.core.net.request;

import android.os.AsyncTask;
import android.os.Process;

import com.f.core.CoreSession;
import com.f.core.config2.StreamUtils;
import com.f.core.diagnostics.FileLogger;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the URL given as the first parameter with an HTTP GET, off the main thread, and hands
 * the result to onPostExecute. Only a 2xx answer carries a body.
 */
public class RequestTask extends AsyncTask<String, Void, RequestResult> {

    private final int timeoutMillis;
    private final boolean isBackground;
    private final CoreSession core;
    private final String name;

    public RequestTask(int timeoutMillis, boolean isBackground, CoreSession core, String name) {
        this.timeoutMillis = timeoutMillis;
        this.isBackground = isBackground;
        this.core = core;
        this.name = name;
    }

    @Override
    protected RequestResult doInBackground(String... params) {
        // Only background requests give up CPU to other work; other requests keep the thread's
        // current priority.
        if (isBackground) {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            // getResponseCode sends the GET and waits for the status line; a timeout here is
            // caught below and gives -1.
            final int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                FileLogger.warn(CoreSession.tagFor(name), "Request answered " + status);
                return new RequestResult(status, null);
            }
            final ByteArrayOutputStream body = new ByteArrayOutputStream();
            StreamUtils.copyStream(body, connection.getInputStream());
            // The body is always decoded as UTF-8, whatever charset the server declares.
            return new RequestResult(status, body.toString("UTF-8"));
        } catch (Exception e) {
            FileLogger.warn(CoreSession.tagFor(name), "Request failed", e);
            return new RequestResult(-1, null);
        } finally {
            // Runs on every path, including the early non-2xx return, so the connection is
            // released once the result is built.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(RequestResult result) {
        FileLogger.verbose(CoreSession.tagFor(name), "Request done: " + result.getStatusCode());
    }
}
