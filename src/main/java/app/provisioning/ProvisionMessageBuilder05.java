/*
 * Builder for NetworkConfig.CmdGetWifiStatus that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkConfig;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder05 extends GeneratedMessageLite.Builder<NetworkConfig.CmdGetWifiStatus, ProvisionMessageBuilder05> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder05(NetworkConfig.CmdGetWifiStatus defaultInstance2) {
        super(defaultInstance2);
    }
}
