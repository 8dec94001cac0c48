/*
 * Builds a RespScanThreadStatus but adds no setters of its own, only a constructor that hands the
 * wrapped instance to the base builder.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkScan;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ThreadStatusBuilder extends GeneratedMessageLite.Builder<NetworkScan.RespScanThreadStatus, ThreadStatusBuilder> implements MessageLiteOrBuilder
{
    public ThreadStatusBuilder(NetworkScan.RespScanThreadStatus lite)
    {
        super(lite);
    }
}
