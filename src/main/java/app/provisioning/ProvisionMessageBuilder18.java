/*
 * Builder for NetworkScan.ThreadScanResult, typed as ProvisionMessageOrBuilder, that adds no
 * setters and starts from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkScan;

public final class ProvisionMessageBuilder18 extends GeneratedMessageLite.Builder<NetworkScan.ThreadScanResult, ProvisionMessageBuilder18> implements ProvisionMessageOrBuilder {
    public ProvisionMessageBuilder18(NetworkScan.ThreadScanResult defaultInstance2) {
        super(defaultInstance2);
    }
}
