/*
 * Builder for NetworkConfig.CmdApplyThreadConfig that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder02 extends GeneratedMessageLite.Builder<NetworkConfig.CmdApplyThreadConfig, ProvisionMessageBuilder02> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder02(NetworkConfig.CmdApplyThreadConfig defaultInstance2) {
        super(defaultInstance2);
    }
}
