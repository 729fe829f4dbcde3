/*
 * Registers a CamelCaseFilter as a Spring bean, built with its no-argument constructor.
 */
package io.lsn.java.common.camelcase;

import io.lsn.java.common.filter.camelcase.CamelCaseFilter;

import org.springframework.context.annotation.Bean;

@SuppressWarnings("WeakerAccess")
public class CamelCaseFilterConfiguration {

	@Bean
	public CamelCaseFilter camelCaseFilter() {
		return new CamelCaseFilter();
	}
}
