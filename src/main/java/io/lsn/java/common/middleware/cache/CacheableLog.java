package io.lsn.java.common.middleware.cache;

import java.util.Arrays;

/**
 * The arguments and the result of one cached call, as logged by LoggingCacheInterceptor.
 */
public class CacheableLog {
	private Object[] arguments;
	private Object result;

	public CacheableLog(Object[] arguments, Object result) {
		this.arguments = arguments; this.result = result;
	}

	@Override
	public String toString() {
		return "CacheableLog{arguments=" + Arrays.toString(arguments) + ", result=" + result + "}";
	}
}
