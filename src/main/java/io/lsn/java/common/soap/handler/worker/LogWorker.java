/*
 * Worker that serializes the context's SOAP message to bytes and logs it as UTF-8 text at info
 * level.
 */
package io.lsn.java.common.soap.handler.worker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.log4j.Logger;

public class LogWorker implements Worker {
	
	private final static Logger logger = Logger.getLogger(LogWorker.class);
	
	@Override
	public void process(SOAPMessageContext message) throws SOAPException {		
		log(message.getMessage());
	}

	private void log(SOAPMessage message) {
		try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			message.writeTo(stream);
			logger.info(new String(stream.toByteArray(), "utf-8"));
		}
		catch(SOAPException | IOException e) {
			// Write and encoding failures are only logged, so process does not throw them.
			logger.error(e);
		}		
	}
}
