/*
 * Wraps a servlet request so that extra parameters can sit next to the ones it arrived with. Every
 * read method goes through getVirtualParams, which builds a new merged map on each call, so a
 * parameter added later shows up in later reads.
 */
package io.lsn.java.common.camelcase;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

@SuppressWarnings({"unchecked", "WeakerAccess"})
public class CamelCaseRequestWrapper extends HttpServletRequestWrapper {

	private Map additionalParameters = new HashMap();

	public CamelCaseRequestWrapper(HttpServletRequest request) {
		super(request);
	}

	public void addParameter(Object key, Object value) {
		// a plain String is kept as a one-element String[], as the servlet parameter map holds them
		additionalParameters.put(key, value instanceof String ? new String[] {(String) value} : value);
	}

	public String getParameter(String name) {
		Object value = getVirtualParams().get(name);
		// request parameters are stored as String[]; return the first value
		if (value instanceof String[]) {
			String[] values = (String[]) value;
			return values.length > 0 ? values[0] : null;
		}
		return (String) value;
	}

	// Each call returns a fresh HashMap, so changes made to it do not reach the wrapper.
	public Map getParameterMap() {
		return getVirtualParams();
	}

	public Enumeration getParameterNames() {
		return Collections.enumeration(getVirtualParams().keySet());
	}

	public String[] getParameterValues(String name) {
		return ((String[]) getVirtualParams().get(name));
	}

	// Added parameters are copied in first and the request's own map second, so the request value
	// wins on a shared name. For example, after addParameter("a", "x") on a request that carries
	// a=y, getParameter("a") returns "y".
	private Map getVirtualParams() {
		Map virtualParams = new HashMap();
		virtualParams.putAll(additionalParameters);
		virtualParams.putAll(super.getParameterMap());
		return virtualParams;
	}
}
