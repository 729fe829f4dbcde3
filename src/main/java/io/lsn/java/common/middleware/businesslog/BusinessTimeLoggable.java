/*
 * Runtime method marker read by the time-logging aspect, which joins the tags with dots to form
 * the logged label.
 */
package io.lsn.java.common.middleware.businesslog;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BusinessTimeLoggable {
    String[] tags() default {};
}
