/*
 * Builder for NetworkConfig.CmdGetThreadStatus that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder04 extends GeneratedMessageLite.Builder<NetworkConfig.CmdGetThreadStatus, ProvisionMessageBuilder04> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder04(NetworkConfig.CmdGetThreadStatus defaultInstance2) {
        super(defaultInstance2);
    }
}
