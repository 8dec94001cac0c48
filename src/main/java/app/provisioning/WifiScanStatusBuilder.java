/*
 * Builds a RespScanWifiStatus but adds no setters of its own, only a constructor that hands the
 * wrapped instance to the base builder.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkScan;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WifiScanStatusBuilder extends GeneratedMessageLite.Builder<NetworkScan.RespScanWifiStatus, WifiScanStatusBuilder> implements MessageLiteOrBuilder
{
    public WifiScanStatusBuilder(NetworkScan.RespScanWifiStatus lite)
    {
        super(lite);
    }
}
