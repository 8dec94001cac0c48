/*
 * Builder for NetworkConfig.CmdSetThreadConfig that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder06 extends GeneratedMessageLite.Builder<NetworkConfig.CmdSetThreadConfig, ProvisionMessageBuilder06> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder06(NetworkConfig.CmdSetThreadConfig defaultInstance2) {
        super(defaultInstance2);
    }
}
