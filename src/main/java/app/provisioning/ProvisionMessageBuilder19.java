/*
 * Builder for NetworkScan.RespScanThreadResult that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkScan;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder19 extends GeneratedMessageLite.Builder<NetworkScan.RespScanThreadResult, ProvisionMessageBuilder19> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder19(NetworkScan.RespScanThreadResult defaultInstance2) {
        super(defaultInstance2);
    }
}
