package protocol;

import cloud.Cloud;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for Cloud.CloudConfigPayload: the message kind and the one command or response it carries.
 */
public final class CapsuleRecommendationViewHolder
        extends GeneratedMessageLite.Builder<Cloud.CloudConfigPayload, CapsuleRecommendationViewHolder>
        implements MessageLiteOrBuilder {

    public CapsuleRecommendationViewHolder(Cloud.CloudConfigPayload defaultInstance) {
        super(defaultInstance);
    }

    public CapsuleRecommendationViewHolder setMsg(ActionCellItem value) {
        // copyOnWrite first, so a message already returned by build() keeps its old values.
        copyOnWrite();
        Cloud.CloudConfigPayload.access$1900(instance, value);
        return this;
    }

    /**
     * Sets the command; the oneof then drops a response set before.
     */
    public CapsuleRecommendationViewHolder setCmdGetSetDetails(Cloud.CmdGetSetDetails value) {
        copyOnWrite();
        Cloud.CloudConfigPayload.access$2100(instance, value);
        return this;
    }

    /**
     * Sets the response; the oneof then drops a command set before.
     */
    public CapsuleRecommendationViewHolder setRespGetSetDetails(Cloud.RespGetSetDetails value) {
        copyOnWrite();
        Cloud.CloudConfigPayload.access$2400(instance, value);
        return this;
    }
}
