package com.f.core.diagnostics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * A formatter to print the logs in a nice manner. Formats as follows: d/M/y HH:mm:ss.SSS | Level:
 * Message\n
 */
final class LogFormatter extends Formatter {
    /**
     * SimpleDateFormat is not thread-safe. This one is used only in format(), which
     * StreamHandler.publish calls while synchronized.
     */
    private final SimpleDateFormat dateFormat =
            new SimpleDateFormat("d/M/y HH:mm:ss.SSS", Locale.UK);

    public LogFormatter() {
        super();
    }

    @Override
    public final String format(final LogRecord record) {
        StringBuilder sb = new StringBuilder();
        // Day and month are not zero-padded, so lines vary in width.
        sb.append(dateFormat.format(new Date(record.getMillis())));
        sb.append(" | ").append(record.getLevel().getName()).append(": ");
        sb.append(formatMessage(record)).append("\n");

        return sb.toString();
    }
}
