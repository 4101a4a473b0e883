/*
 * Stand-in for Kura's KuraPayload (Kura is the host and no registry serves it): named metrics and a body.
 */
package org.eclipse.kura.message;

import java.util.HashMap;
import java.util.Map;

public class KuraPayload {

    private final Map<String, Object> metrics = new HashMap<String, Object>();
    private byte[] body;

    public Object getMetric(String name) {
        return metrics.get(name);
    }

    public void addMetric(String name, Object value) {
        metrics.put(name, value);
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }
}
