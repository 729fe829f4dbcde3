/*
 * Builds a real SOAP message with a Greek text node, hands it to LogWorker through a mocked
 * context, and reads the first line captured from LogWorker's logger.
 */
package io.lsn.java.common.soap.handler.worker;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import io.lsn.java.common.LogCapture;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.junit.jupiter.api.Test;

class LogWorkerTest {

    @Test
    void logsTheWholeMessageAsUtf8Text() throws Exception {
        SOAPMessage message = MessageFactory.newInstance().createMessage();
        message.getSOAPBody().addChildElement("street").addTextNode("ΕΡΜΟΥ 5");
        SOAPMessageContext context = mock(SOAPMessageContext.class);
        when(context.getMessage()).thenReturn(message);
        LogCapture log = LogCapture.of(LogWorker.class);

        new LogWorker().process(context);

        String logged = log.messages.get(0);
        assertTrue(logged.startsWith("<SOAP-ENV:Envelope"), logged);
        // The Greek text must appear unescaped in the logged XML, which checks that the message is
        // written out as UTF-8 text.
        assertTrue(logged.contains("<SOAP-ENV:Body><street>ΕΡΜΟΥ 5</street></SOAP-ENV:Body>"), logged);
    }
}
