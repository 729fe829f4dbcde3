package io.lsn.java.common.stopwatch;

import java.util.Date;

/**
 * One named mark of a StopwatchLog and the time it was taken.
 */
public class Log {

    private String name;

    private Date date;

    public Log(String name, Date date) {
        this.name = name;
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Milliseconds from this mark to the given later one.
     */
    public long diff(Log later) {
        return later.getDate().getTime() - date.getTime();
    }
}
