/*
 * Builder for NetworkConfig.RespGetThreadStatus that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder10 extends GeneratedMessageLite.Builder<NetworkConfig.RespGetThreadStatus, ProvisionMessageBuilder10> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder10(NetworkConfig.RespGetThreadStatus defaultInstance2) {
        super(defaultInstance2);
    }
}
