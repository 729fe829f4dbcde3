/*
 * Runs once per request: it reads the incoming parameter map, derives a camelCase name for each
 * parameter whose name holds an underscore, registers that name with the original value array on a
 * wrapper, and then hands the wrapper, not the raw request, to the rest of the chain.
 */
package io.lsn.java.common.filter.camelcase;

import java.io.IOException;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Wraps each request so that a snake_case parameter can also be read under its camelCase name:
 * first_name gives firstName. Parameters the request already has keep their own values.
 */
public class CamelCaseFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
            throws ServletException, IOException {
        // The wrapper must exist before the loop because each derived name is added to it; the
        // request's own map is only read here.
        CamelCaseRequestWrapper wrapper = new CamelCaseRequestWrapper(request);
        for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
            if (parameter.getKey().contains("_")) {
                // The value array is passed as it is, so order_line_id=7&order_line_id=8 keeps
                // both values under orderLineId.
                wrapper.addParameter(toCamelCase(parameter.getKey()), parameter.getValue());
            }
        }
        // Passing the wrapper is what makes the added names visible to later filters and handlers.
        filterChain.doFilter(wrapper, response);
    }

    /**
     * Drops every underscore and upper-cases the character after it, copying all others unchanged:
     * order_line_id gives orderLineId, a__b gives aB, and a trailing underscore simply disappears.
     */
    private static String toCamelCase(String name) {
        StringBuilder camelCase = new StringBuilder();
        boolean upperNext = false;
        for (char c : name.toCharArray()) {
            if (c == '_') {
                upperNext = true;
            } else {
                camelCase.append(upperNext ? Character.toUpperCase(c) : c);
                upperNext = false;
            }
        }
        return camelCase.toString();
    }
}
