/*
 * Builder for NetworkConfig.RespApplyThreadConfig that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder03 extends GeneratedMessageLite.Builder<NetworkConfig.RespApplyThreadConfig, ProvisionMessageBuilder03> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder03(NetworkConfig.RespApplyThreadConfig defaultInstance2) {
        super(defaultInstance2);
    }
}
