/*
 * Base for factories that resolve a WSDL location to a URL and hand out an instance of T. The base
 * getInstance returns null.
 */
package io.lsn.java.common.soap.factory;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;

public abstract class AbstractFactory<T> {

    protected Environment env;

    protected T instance;

    @Autowired
    public void setEnv(Environment env) {
        this.env = env;
    }

    public URL getWsdlUrl(String wsdlLocation) throws MalformedURLException {
        URL wsdlUrl = new File(wsdlLocation).toURI().toURL();
        // Under the dev profile the location is looked up on the classpath instead of as a file
        // path. env must be injected before this runs.
        if (env.acceptsProfiles("dev")) {
            wsdlUrl = getClass().getResource(wsdlLocation);
        }
        // A classpath miss gives null, which is reported as a MalformedURLException.
        if (wsdlUrl == null || wsdlUrl.getFile() == null)
            throw new MalformedURLException("wsdl " + wsdlLocation + " is unreachable");
        return wsdlUrl;
    }

    public T getInstance() throws Exception {
        return null;
    }
}
