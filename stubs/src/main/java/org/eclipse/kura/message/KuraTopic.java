/*
 * Stand-in for Kura's KuraTopic (Kura is the host and no registry serves it): a full topic
 * [$PREFIX/]account/device/APP-ID/application/topic split into its parts.
 */
package org.eclipse.kura.message;

public class KuraTopic {

    /**
     * Account, device and prefix are parsed past but not kept, unlike Kura's KuraTopic, which
     * returns them.
     */
    private final String fullTopic;
    private final String applicationId;
    private final String applicationTopic;

    public KuraTopic(String fullTopic) {
        this.fullTopic = fullTopic;
        String[] parts = fullTopic.split("/", -1);
        int first = parts[0].startsWith("$") ? 1 : 0;
        if (parts.length < first + 3) {
            throw new IllegalArgumentException("Not a full topic: " + fullTopic);
        }
        this.applicationId = parts[first + 2];
        StringBuilder topic = new StringBuilder();
        for (int i = first + 3; i < parts.length; i++) {
            topic.append(i > first + 3 ? "/" : "").append(parts[i]);
        }
        this.applicationTopic = parts.length > first + 3 ? topic.toString() : null;
    }

    public String getFullTopic() {
        return fullTopic;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationTopic() {
        return applicationTopic;
    }
}
