/*
 * Read-only holder for one exchange, made up of request, response, endpoint name and headers.
 */
package io.lsn.java.common.middleware.businesslog;

public class Log {
	private Object request;
	private Object response;
	private String endpoint;
	private Object headers;
	
	/**
	 * Response and headers stay null with this constructor, and the three-argument form leaves
	 * only headers null.
	 */
	public Log(Object request, String endpoint) {
		this.request = request; this.endpoint = endpoint;
	}

	public Log(Object request, Object response, String endpoint) {
		this.request = request; this.response = response; this.endpoint = endpoint;
	}
	
	public Log(Object request, Object response, String endpoint, Object headers) {
		this.request = request; this.response = response; this.endpoint = endpoint; this.headers = headers;
	}

	public Object getRequest() {
		return request;
	}

	public Object getResponse() {
		return response;
	}

	public String getEndpoint() {
		return endpoint;
	}
	
	public Object getHeaders() {
		return headers;
	}
	
}
