/*
 * Checks AbstractFactory.getWsdlUrl against a mock environment: without the dev profile a path
 * becomes a file URL, and with it the path is looked up on the classpath.
 */
package io.lsn.java.common.soap.factory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.MalformedURLException;

import org.junit.jupiter.api.Test;
import org.springframework.mock.env.MockEnvironment;

class AbstractFactoryTest {

    static class ServiceFactory extends AbstractFactory<Object> {
    }

    @Test
    void wsdlLocationIsAFileOutsideDevAndAClasspathResourceUnderDev() throws Exception {
        ServiceFactory factory = new ServiceFactory();
        MockEnvironment env = new MockEnvironment();
        factory.setEnv(env);

        assertEquals("file:/srv/service.wsdl", factory.getWsdlUrl("/srv/service.wsdl").toString());

        env.setActiveProfiles("dev");
        // Under dev, an existing resource gives the same URL as Class.getResource, and a missing
        // one raises MalformedURLException naming the path.
        assertEquals(ServiceFactory.class.getResource("/sample.txt"), factory.getWsdlUrl("/sample.txt"));
        MalformedURLException missing = assertThrows(MalformedURLException.class, () -> factory.getWsdlUrl("/missing.wsdl"));
        assertEquals("wsdl /missing.wsdl is unreachable", missing.getMessage());
    }
}
