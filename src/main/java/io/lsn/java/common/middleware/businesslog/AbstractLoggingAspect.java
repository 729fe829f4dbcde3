/*
 * Times an intercepted call and logs the given label with the elapsed milliseconds at info level,
 * then returns the call's result.
 */
package io.lsn.java.common.middleware.businesslog;

import java.time.Duration;
import java.time.LocalDateTime;

import org.apache.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;

public class AbstractLoggingAspect {
    protected static final Logger logger = Logger.getLogger(AbstractLoggingAspect.class);

    public Object log(ProceedingJoinPoint point, String signature) throws Throwable {
        LocalDateTime start = LocalDateTime.now();
        // If the call throws, the exception propagates and no time is logged.
        Object toReturn = point.proceed();
        Long milliseconds = Duration.between(start,LocalDateTime.now()).toMillis();
        logger.info(signature.concat(" execution time: ").concat(String.valueOf(milliseconds).concat("ms")));
        return toReturn;
    }
}
