/*
 * Stand-in for Kura's CloudletTopic (Kura is the host and no registry serves it):
 * an application topic METHOD/resource/... split into its method and resources.
 */
package org.eclipse.kura.cloud;

import java.util.Arrays;

public class CloudletTopic {

    public enum Method {
        GET, PUT, POST, DEL, EXEC
    }

    private final Method method;
    private final String[] resources;

    private CloudletTopic(Method method, String[] resources) {
        this.method = method;
        this.resources = resources;
    }

    public static CloudletTopic parseAppTopic(String appTopic) {
        String[] parts = appTopic.split("/");
        Method method = Method.valueOf(parts[0]);
        String[] resources = parts.length > 1 ? Arrays.copyOfRange(parts, 1, parts.length) : null;
        return new CloudletTopic(method, resources);
    }

    public Method getMethod() {
        return method;
    }

    public String[] getResources() {
        return resources;
    }

    @Override
    public String toString() {
        StringBuilder topic = new StringBuilder(method.name());
        if (resources != null) {
            for (String resource : resources) {
                topic.append('/').append(resource);
            }
        }
        return topic.toString();
    }
}
