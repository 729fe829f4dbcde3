/*
 * Checks that a named stopwatch logs the milliseconds between consecutive marks, logs nothing on a
 * first mark or after start(), and that the factory returns one cached stopwatch per section name.
 */
package io.lsn.java.common.stopwatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.lsn.java.common.LogCapture;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class StopwatchLogTest {

    @Test
    void logsMillisecondsBetweenMarksAndStartResets() throws Exception {
        LogCapture log = LogCapture.of(StopwatchLog.class);
        StopwatchLog stopwatch = StopwatchLogFactory.getInstance("orders");

        // The first mark only records a time, so nothing is logged yet.
        stopwatch.log("a");
        assertTrue(log.messages.isEmpty());
        Thread.sleep(20);
        stopwatch.log("b");
        Matcher diff = Pattern.compile("\\[orders\\] stopwatch diff a:b=(\\d+)ms - timestamp:\\d+").matcher(log.messages.get(0));
        assertTrue(diff.matches(), log.messages.get(0));
        // The 20 ms sleep between marks means the logged difference must be at least 20.
        assertTrue(Long.parseLong(diff.group(1)) >= 20);

        stopwatch.start();
        stopwatch.log("c");
        // After start(), the next mark logs nothing, so the count stays at one.
        assertEquals(1, log.messages.size());
    }

    @Test
    void factoryKeepsOneInstancePerSection() {
        assertSame(StopwatchLogFactory.getInstance("a"), StopwatchLogFactory.getInstance("a"));
        assertNotSame(StopwatchLogFactory.getInstance("a"), StopwatchLogFactory.getInstance("b"));
    }
}
