/*
 * Runs Spring's normal cache handling, then logs the arguments together with the returned value as
 * a CacheableLog at info level. The value is logged whether it came from the cache or was
 * computed.
 */
package io.lsn.java.common.middleware.cache;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.log4j.Logger;
import org.springframework.cache.interceptor.CacheInterceptor;

@SuppressWarnings("serial")
public class LoggingCacheInterceptor extends CacheInterceptor {

	private final static Logger logger = Logger.getLogger(LoggingCacheInterceptor.class);
	
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// If this throws, nothing is logged.
		Object toReturn = super.invoke(invocation);
		logger.info(new CacheableLog(invocation.getArguments(), toReturn));
		return toReturn;
	}
	
}
