/*
 * Stand-in for Kura's Cloudlet (Kura is the host and no registry serves it): while active it takes the
 * control requests of its application id and hands each to doGet or doPut by its method.
 */
package org.eclipse.kura.cloud;

import org.eclipse.kura.KuraException;
import org.eclipse.kura.message.KuraRequestPayload;
import org.eclipse.kura.message.KuraResponsePayload;
import org.eclipse.kura.message.KuraTopic;
import org.osgi.service.component.ComponentContext;

public abstract class Cloudlet {

    private final String applicationId;
    private Object cloudApplicationClient;

    protected Cloudlet(String applicationId) {
        this.applicationId = applicationId;
    }

    protected void activate(ComponentContext componentContext) {
        // the host registers the cloudlet under its application id
        cloudApplicationClient = applicationId;
    }

    protected void deactivate(ComponentContext componentContext) {
        cloudApplicationClient = null;
    }

    protected Object getCloudApplicationClient() {
        return cloudApplicationClient;
    }

    protected abstract void doGet(CloudletTopic reqTopic, KuraRequestPayload reqPayload,
            KuraResponsePayload respPayload) throws KuraException;

    protected abstract void doPut(CloudletTopic reqTopic, KuraRequestPayload reqPayload,
            KuraResponsePayload respPayload) throws KuraException;

    /**
     * Delivers a control request as the host's cloud service does.
     *
     * @return the response, or null when the cloudlet is not active or the topic names another application id
     */
    public KuraResponsePayload onControlMessageArrived(KuraTopic topic, KuraRequestPayload reqPayload) {
        if (cloudApplicationClient == null || !applicationId.equals(topic.getApplicationId())) {
            return null;
        }
        KuraResponsePayload respPayload = new KuraResponsePayload(KuraResponsePayload.RESPONSE_CODE_OK);
        try {
            CloudletTopic reqTopic = CloudletTopic.parseAppTopic(topic.getApplicationTopic());
            if (reqTopic.getMethod() == CloudletTopic.Method.GET) {
                doGet(reqTopic, reqPayload, respPayload);
            } else if (reqTopic.getMethod() == CloudletTopic.Method.PUT) {
                doPut(reqTopic, reqPayload, respPayload);
            } else {
                respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_BAD_REQUEST);
                respPayload.setExceptionMessage("Method not served: " + reqTopic.getMethod());
            }
        } catch (Exception e) {
            respPayload.setResponseCode(KuraResponsePayload.RESPONSE_CODE_ERROR);
            respPayload.setException(e);
            respPayload.setExceptionMessage(e.getMessage());
        }
        return respPayload;
    }
}
