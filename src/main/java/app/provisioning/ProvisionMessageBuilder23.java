/*
 * Builder for NetworkScan.WiFiScanResult, typed as CtrlMessageOrBuilder, that adds no setters and
 * starts from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkScan;

public final class ProvisionMessageBuilder23 extends GeneratedMessageLite.Builder<NetworkScan.WiFiScanResult, ProvisionMessageBuilder23> implements CtrlMessageOrBuilder {
    public ProvisionMessageBuilder23(NetworkScan.WiFiScanResult defaultInstance2) {
        super(defaultInstance2);
    }
}
