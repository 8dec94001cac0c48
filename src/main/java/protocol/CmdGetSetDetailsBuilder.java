package protocol;

import cloud.Cloud;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for Cloud.CmdGetSetDetails: the user id and secret key sent to the device.
 */
public final class CmdGetSetDetailsBuilder
        extends GeneratedMessageLite.Builder<Cloud.CmdGetSetDetails, CmdGetSetDetailsBuilder>
        implements MessageLiteOrBuilder {

    public CmdGetSetDetailsBuilder(Cloud.CmdGetSetDetails defaultInstance) {
        super(defaultInstance);
    }

    public CmdGetSetDetailsBuilder setUserID(String value) {
        // copyOnWrite first, so a message already returned by build() keeps its old values.
        copyOnWrite();
        Cloud.CmdGetSetDetails.access$100(instance, value);
        return this;
    }

    public CmdGetSetDetailsBuilder setSecretKey(String value) {
        copyOnWrite();
        Cloud.CmdGetSetDetails.access$400(instance, value);
        return this;
    }
}
