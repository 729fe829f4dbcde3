/*
 * Holder for RegisterParts entries on an application bean's class; runtime retention lets
 * OnConfigurationCondition read it by reflection.
 */
package io.lsn.java.common.configuration.condition;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RegisterPartsInApplications {

    RegisterParts[] value();
}
