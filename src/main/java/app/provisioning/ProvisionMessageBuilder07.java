/*
 * Builder for NetworkConfig.RespApplyWifiConfig that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder07 extends GeneratedMessageLite.Builder<NetworkConfig.RespApplyWifiConfig, ProvisionMessageBuilder07> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder07(NetworkConfig.RespApplyWifiConfig defaultInstance2) {
        super(defaultInstance2);
    }
}
