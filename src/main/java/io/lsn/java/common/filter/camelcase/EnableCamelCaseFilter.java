/*
 * Class-level annotation that imports CamelCaseFilterConfiguration, so annotating a configuration
 * class registers the CamelCaseFilter bean; it is kept at runtime.
 */
package io.lsn.java.common.filter.camelcase;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@SuppressWarnings("unused")
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Import(CamelCaseFilterConfiguration.class)
public @interface EnableCamelCaseFilter {
}
