/*
 * Builds Spring contexts to check that ConditionalOnConfiguration keeps a bean only when a
 * RegisterParts entry enables that type of part under that name. Parts switches on the service for
 * orders, while Guarded declares three String beans that vary the type and the name.
 */
package io.lsn.java.common.configuration.condition;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import io.lsn.java.common.configuration.condition.ConditionalOnConfiguration.Type;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

class OnConfigurationConditionTest {

    @Component
    @RegisterPartsInApplications({@RegisterParts(name = "orders", registerService = true)})
    static class Parts {
    }

    @Configuration(proxyBeanMethods = false)
    static class Guarded {
        @Bean
        @ConditionalOnConfiguration(type = Type.SERVICE, name = "orders")
        String orderService() {
            return "service";
        }

        @Bean
        @ConditionalOnConfiguration(type = Type.ENDPOINT, name = "orders")
        String orderEndpoint() {
            return "endpoint";
        }

        @Bean
        @ConditionalOnConfiguration(type = Type.SERVICE, name = "billing")
        String billingService() {
            return "billing";
        }
    }

    @Test
    void registersOnlyWhatThePartListTurnsOn() {
        try (var context = new AnnotationConfigApplicationContext(Parts.class, Guarded.class)) {
            // orderService is the only bean whose name and SERVICE type both match the entry;
            // orderEndpoint asks for ENDPOINT and billingService for an unlisted name.
            assertArrayEquals(new String[]{"orderService"}, context.getBeanNamesForType(String.class));
        }
        try (var context = new AnnotationConfigApplicationContext(Guarded.class)) {
            // A context lacking Parts holds no RegisterParts entry, so every guarded bean is left
            // out.
            assertArrayEquals(new String[0], context.getBeanNamesForType(String.class));
        }
    }
}
