/*
 * Logs the time elapsed between consecutive named checkpoints within one section.
 */
package io.lsn.java.common.stopwatch;

import java.util.Date;

import org.apache.log4j.Logger;

public class StopwatchLog {

    private static final Logger logger = Logger.getLogger(StopwatchLog.class);

    private Log last;

    private String section;

    public StopwatchLog(String section) {
        this.section = section;
    }

    /**
     * The first call after construction, start or end only records a checkpoint. Each later call
     * logs the previous and current names with their diff, for example "[db] stopwatch diff
     * a:b=12ms", and then becomes the previous checkpoint.
     */
    public void log(String name) {
        if (last == null) {
            last = new Log(name, new Date());
            return;
        }
        Log current = new Log(name, new Date());
        logger.info("[" + this.section + "] stopwatch diff " + last.getName() + ":" + current.getName() + "=" + last.diff(current) + "ms - timestamp:" + current.getDate().getTime());
        last = current;
    }

    public void start() {
        last = null;
    }

    public void end() {
        last = null;
    }
}
