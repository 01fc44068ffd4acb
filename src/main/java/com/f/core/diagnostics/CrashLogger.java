package com.f.core.diagnostics;

import com.f.core.config2.SharedConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;

/**
 * Installs itself as the default handler when constructed and chains to the one it replaced, so
 * each new instance wraps the last.
 */
public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;
    private final String crashFile;

    public CrashLogger() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        crashFile = SharedConstants.getLogDirectory() + "uncaught.exception";
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        final File curFile = new File(crashFile);
        try {
            // PrintStream(File) truncates, so only the latest crash is kept.
            final PrintStream ps = new PrintStream(curFile);
            exception.printStackTrace(ps);
            ps.flush();
            ps.close();
        } catch (FileNotFoundException f) {
            try {
                FileLogger.error("ExceptionCatcher", "Couldn't log exception to file", f);
                FileLogger.error("ExceptionCatcher", "unlogged exception", exception);
            } catch (Exception e) {
                //Whatever - this is a last ditch effort to make sure an unlogged exception doesn't
                //wreck the ability to continue & log the exception
            }
        }

        // The trace is on disk before the previous handler runs, which may end the process.
        if (defaultHandler != null) {
            // pass the exception on to the original handler
            defaultHandler.uncaughtException(thread, exception);
        }
    }
}
