/*
 * Builder for NetworkConfig.CmdApplyWifiConfig that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder01 extends GeneratedMessageLite.Builder<NetworkConfig.CmdApplyWifiConfig, ProvisionMessageBuilder01> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder01(NetworkConfig.CmdApplyWifiConfig defaultInstance2) {
        super(defaultInstance2);
    }
}
