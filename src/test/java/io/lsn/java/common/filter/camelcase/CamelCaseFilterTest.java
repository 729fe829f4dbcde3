/*
 * Exercises the camel-case filter and request wrapper two ways: a Spring context built from an
 * EnableCamelCaseFilter annotation, whose CamelCaseFilter bean runs against a mock request, and
 * direct use of CamelCaseRequestWrapper. The mock chain keeps the request it was handed, and that
 * is what the assertions read.
 */
package io.lsn.java.common.filter.camelcase;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.servlet.ServletRequest;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class CamelCaseFilterTest {

    @EnableCamelCaseFilter
    static class FilterApplication {
    }

    @io.lsn.java.common.camelcase.EnableCamelCaseFilter
    static class TwinFilterApplication {
    }

    @Test
    void snakeCaseParametersAreReadableInCamelCaseFromBothPackages() throws Exception {
        // The same checks run for the annotation in this package and for the one in
        // io.lsn.java.common.camelcase.
        for (Class<?> application : List.of(FilterApplication.class, TwinFilterApplication.class)) {
            try (var context = new AnnotationConfigApplicationContext(application)) {
                MockHttpServletRequest request = new MockHttpServletRequest();
                request.addParameter("first_name", "Anna");
                request.addParameter("order_line_id", "7", "8");
                // Both last_name and lastName are set so the test can show that a camelCase name
                // the request already carries keeps its own value instead of taking the one from
                // last_name.
                request.addParameter("last_name", "snake");
                request.addParameter("lastName", "own");
                MockFilterChain chain = new MockFilterChain();

                context.getBean(CamelCaseFilter.class).doFilter(request, new MockHttpServletResponse(), chain);

                ServletRequest passed = chain.getRequest();
                assertEquals("Anna", passed.getParameter("firstName"));
                // The snake_case name stays readable next to the added camelCase one.
                assertEquals("Anna", passed.getParameter("first_name"));
                assertArrayEquals(new String[]{"7", "8"}, passed.getParameterValues("orderLineId"));
                assertEquals("own", passed.getParameter("lastName"));
            }
        }
    }

    @Test
    void addedStringParametersAreReadAsValueArraysInBothPackages() {
        // The second wrapper comes from io.lsn.java.common.camelcase; both are given a single
        // String, not an array.
        var wrapper = new CamelCaseRequestWrapper(new MockHttpServletRequest());
        var twin = new io.lsn.java.common.camelcase.CamelCaseRequestWrapper(new MockHttpServletRequest());
        wrapper.addParameter("id", "7");
        twin.addParameter("id", "7");

        assertArrayEquals(new String[]{"7"}, wrapper.getParameterValues("id"));
        // The parameter map must also hold a String array, as the servlet API expects, rather than
        // the bare String that was added.
        assertArrayEquals(new String[]{"7"}, (String[]) wrapper.getParameterMap().get("id"));
        assertArrayEquals(new String[]{"7"}, twin.getParameterValues("id"));
    }
}
