/*
 * One processing step applied to a SOAP message context, such as LogWorker's logging.
 */
package io.lsn.java.common.soap.handler.worker;

import javax.xml.soap.SOAPException;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public interface Worker {
	
	void process(SOAPMessageContext message) throws SOAPException;
}
