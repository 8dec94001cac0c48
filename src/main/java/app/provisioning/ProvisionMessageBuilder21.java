/*
 * Builder for NetworkConfig.RespSetWifiConfig that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder21 extends GeneratedMessageLite.Builder<NetworkConfig.RespSetWifiConfig, ProvisionMessageBuilder21> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder21(NetworkConfig.RespSetWifiConfig defaultInstance2) {
        super(defaultInstance2);
    }
}
