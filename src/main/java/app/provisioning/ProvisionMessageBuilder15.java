/*
 * Builder for NetworkConfig.RespGetWifiStatus that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder15 extends GeneratedMessageLite.Builder<NetworkConfig.RespGetWifiStatus, ProvisionMessageBuilder15> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder15(NetworkConfig.RespGetWifiStatus defaultInstance2) {
        super(defaultInstance2);
    }
}
