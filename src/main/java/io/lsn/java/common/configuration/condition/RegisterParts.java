/*
 * One named entry of RegisterPartsInApplications, whose service and REST endpoint flags both
 * default to false and so enable nothing unless set.
 */
package io.lsn.java.common.configuration.condition;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RegisterParts {

    String name();

    boolean registerService() default false;

    boolean registerRestEndpoint() default false;

}
