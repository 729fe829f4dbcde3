package io.lsn.java.common.camelcase;

import org.springframework.context.annotation.Bean;

@SuppressWarnings("WeakerAccess")
public class CamelCaseFilterConfiguration {

	@Bean
	public CamelCaseFilter camelCaseFilter() {
		return new CamelCaseFilter();
	}
}
