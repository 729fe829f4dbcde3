/*
 * A log4j appender that a test attaches to one class's logger; the rendered text of each event is
 * stored in messages in arrival order, so assertions can read exactly what that class logged.
 */
package io.lsn.java.common;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Test appender that keeps the messages a class's log4j logger writes.
 */
public class LogCapture extends AppenderSkeleton {

    public final List<String> messages = new ArrayList<>();

    /**
     * Adds a new appender on every call and removes none.
     */
    public static LogCapture of(Class<?> type) {
        LogCapture capture = new LogCapture();
        Logger.getLogger(type).addAppender(capture);
        return capture;
    }

    @Override
    protected void append(LoggingEvent event) {
        messages.add(event.getRenderedMessage());
    }

    @Override
    public void close() {
    }

    @Override
    public boolean requiresLayout() {
        return false;
    }
}
