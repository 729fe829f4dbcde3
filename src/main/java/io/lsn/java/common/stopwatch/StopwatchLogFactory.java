/*
 * Hands out one shared StopwatchLog per section name, creating it on the first request and
 * returning the same object on later calls.
 */
package io.lsn.java.common.stopwatch;

import java.util.HashMap;
import java.util.Map;

public class StopwatchLogFactory {

    private static final Map<String, StopwatchLog> instances = new HashMap<String, StopwatchLog>();

    /**
     * Synchronized, as the shared map is a plain HashMap.
     */
    public synchronized final static StopwatchLog getInstance(String section) {
        // A null section is accepted, since HashMap allows a null key.
        if (!instances.containsKey(section))
            instances.put(section, new StopwatchLog(section));
        return instances.get(section);
    }
}
