package app.log;

import java.util.Arrays;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public abstract class LogHandler extends Handler {

    /**
     * This value is used when the no-argument constructor is called.
     */
    public int sourcePathElements = 3;

    /** Fills a record's parameters into its message. */
    private final SimpleFormatter messageFormatter = new SimpleFormatter();

    public LogHandler(int sourcePathElements) {
        this.sourcePathElements = sourcePathElements;
    }

    /**
     * Creates new instance with default elements to use.
     */
    public LogHandler() {
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    public String getSource(LogRecord record) {
        StringBuilder sb = new StringBuilder(180);
        // Keeps the last sourcePathElements name parts and then the method, so a.b.c.d.Foo with 3
        // gives c.d.Foo.method.
        String[] source = record.getSourceClassName().split("\\.");
        if (source.length > sourcePathElements) {
            source = Arrays.copyOfRange(source, source.length - sourcePathElements, source.length);
        }

        for (String token : source) {
            sb.append(token).append(".");
        }
        sb.append(record.getSourceMethodName());

        return sb.toString();
    }

    public abstract void log(LogEntry logRecord);

    @Override
    public void publish(LogRecord record) {
        // Records below the handler's level, or refused by its filter, are dropped
        if (!isLoggable(record)) {
            return;
        }
        // Convert the LogRecord into a LogEntry, with its parameters filled in, and publish
        this.log(new LogEntry(record.getLevel(), this.getSource(record), messageFormatter.formatMessage(record)));
    }
}
