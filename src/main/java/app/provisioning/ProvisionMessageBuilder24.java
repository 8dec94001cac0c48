/*
 * Builder for NetworkScan.RespScanThreadStart that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkScan;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder24 extends GeneratedMessageLite.Builder<NetworkScan.RespScanThreadStart, ProvisionMessageBuilder24> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder24(NetworkScan.RespScanThreadStart defaultInstance2) {
        super(defaultInstance2);
    }
}
