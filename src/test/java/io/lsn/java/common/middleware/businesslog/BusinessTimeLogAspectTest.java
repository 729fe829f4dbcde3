/*
 * Runs BusinessTimeLogAspect in a Spring context with AspectJ auto-proxying and captures what
 * AbstractLoggingAspect logs. Orders is proxied as a class and InvoiceService through its Invoices
 * interface. Each annotated method lists tags, which the expected message joins with dots before
 * the execution time.
 */
package io.lsn.java.common.middleware.businesslog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.lsn.java.common.LogCapture;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

class BusinessTimeLogAspectTest {

    @EnableAspectJAutoProxy
    static class AspectConfiguration {
    }

    public static class Orders {
        @BusinessTimeLoggable(tags = {"order", "save"})
        public String save(String id) {
            return "saved " + id;
        }

        @BusinessTimeLoggable(tags = {"order", "fail"})
        public void fail() {
            throw new IllegalStateException("failed");
        }
    }

    public interface Invoices {
        String issue(String id);
    }

    public static class InvoiceService implements Invoices {
        @BusinessTimeLoggable(tags = {"invoice", "issue"})
        public String issue(String id) {
            return "issued " + id;
        }
    }

    @Test
    void readsTagsFromTheImplementationBehindAnInterfaceProxy() {
        LogCapture log = LogCapture.of(AbstractLoggingAspect.class);
        try (var context = new AnnotationConfigApplicationContext(AspectConfiguration.class, BusinessTimeLogAspect.class, InvoiceService.class)) {
            // The bean is fetched by its interface, so the call runs through an interface proxy
            // even though the annotation sits only on the implementation's method.
            assertEquals("issued 7", context.getBean(Invoices.class).issue("7"));

            assertTrue(log.messages.get(0).startsWith("invoice.issue execution time: "), log.messages.get(0));
        }
    }

    @Test
    void logsTaggedExecutionTimeAndLetsExceptionsPass() {
        LogCapture log = LogCapture.of(AbstractLoggingAspect.class);
        try (var context = new AnnotationConfigApplicationContext(AspectConfiguration.class, BusinessTimeLogAspect.class, Orders.class)) {
            Orders orders = context.getBean(Orders.class);

            assertEquals("saved 7", orders.save("7"));
            // The aspect lets the method's own IllegalStateException through unchanged.
            assertThrows(IllegalStateException.class, orders::fail);

            // Only one message exists, so the failed call logs no time.
            assertEquals(1, log.messages.size());
            // The time is whole milliseconds written after the joined tags.
            assertTrue(log.messages.get(0).matches("order\\.save execution time: \\d+ms"), log.messages.get(0));
        }
    }
}
