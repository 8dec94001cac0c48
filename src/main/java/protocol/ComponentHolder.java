package protocol;

import cloud.Cloud;

import app.provisioning.ResponseStatus;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for Cloud.RespGetSetDetails: the device's status and the secret it reports back.
 */
public final class ComponentHolder
        extends GeneratedMessageLite.Builder<Cloud.RespGetSetDetails, ComponentHolder>
        implements MessageLiteOrBuilder {

    public ComponentHolder(Cloud.RespGetSetDetails defaultInstance) {
        super(defaultInstance);
    }

    public ComponentHolder setStatus(ResponseStatus value) {
        // copyOnWrite first, so a message already returned by build() keeps its old values.
        copyOnWrite();
        Cloud.RespGetSetDetails.access$1000(instance, value);
        return this;
    }

    public ComponentHolder setDeviceSecret(String value) {
        copyOnWrite();
        Cloud.RespGetSetDetails.access$1200(instance, value);
        return this;
    }
}
