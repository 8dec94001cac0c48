/*
 * Builder for NetworkConfig.RespSetThreadConfig that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder20 extends GeneratedMessageLite.Builder<NetworkConfig.RespSetThreadConfig, ProvisionMessageBuilder20> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder20(NetworkConfig.RespSetThreadConfig defaultInstance2) {
        super(defaultInstance2);
    }
}
