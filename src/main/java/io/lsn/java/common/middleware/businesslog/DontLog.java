/*
 * Marker for methods, retained at runtime so it can be read through reflection.
 */
package io.lsn.java.common.middleware.businesslog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DontLog {
}
