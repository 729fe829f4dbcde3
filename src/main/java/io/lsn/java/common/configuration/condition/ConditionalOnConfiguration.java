/*
 * Puts a bean class or method under OnConfigurationCondition, which registers it only when the
 * application's RegisterParts entry with this name enables this type.
 */
package io.lsn.java.common.configuration.condition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Conditional(OnConfigurationCondition.class)
public @interface ConditionalOnConfiguration {

    Type type();

    String name();

    enum Type {
        ENDPOINT, SERVICE
    }
}
