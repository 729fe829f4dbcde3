/*
 * Uses LoggingCacheInterceptor in place of Spring's cache interceptor and checks that a @Cacheable
 * method is still cached while every call is logged as a CacheableLog. Prices counts its real
 * executions so the test can tell a cache hit from a miss.
 */
package io.lsn.java.common.middleware.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.lsn.java.common.LogCapture;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.concurrent.ConcurrentMapCacheManager;
import org.springframework.cache.interceptor.CacheInterceptor;
import org.springframework.cache.interceptor.CacheOperationSource;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

class LoggingCacheInterceptorTest {

    public static class Prices {
        private int calls;

        @Cacheable("prices")
        public String price(String item) {
            calls++;
            return item + "=10";
        }

        public int calls() {
            return calls;
        }
    }

    @Configuration
    @EnableCaching
    static class CacheConfiguration {
        @Bean
        CacheManager cacheManager() {
            // With no cache names given, this manager creates the prices cache on first use.
            return new ConcurrentMapCacheManager();
        }

        @Bean
        @Primary
        CacheInterceptor loggingCacheInterceptor(CacheOperationSource cacheOperationSource) {
            LoggingCacheInterceptor interceptor = new LoggingCacheInterceptor();
            interceptor.setCacheOperationSource(cacheOperationSource);
            return interceptor;
        }

        @Bean
        Prices prices() {
            return new Prices();
        }
    }

    @Test
    void cachedCallsAreServedFromTheCacheAndLogged() {
        LogCapture log = LogCapture.of(LoggingCacheInterceptor.class);
        try (var context = new AnnotationConfigApplicationContext(CacheConfiguration.class)) {
            Prices prices = context.getBean(Prices.class);

            assertEquals("tea=10", prices.price("tea"));
            assertEquals("tea=10", prices.price("tea"));

            // One real execution shows the second call was served from the cache.
            assertEquals(1, prices.calls());
            String logged = "CacheableLog{arguments=[tea], result=tea=10}";
            // Both calls are logged with the same arguments and result, so a hit is logged just
            // like a miss.
            assertEquals(List.of(logged, logged), log.messages);
        }
    }
}
