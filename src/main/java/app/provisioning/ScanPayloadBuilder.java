/*
 * Builds a NetworkScanPayload by writing the scan message type and one of three Wi-Fi scan command
 * bodies into the payload it wraps. Each setter calls copyOnWrite first, so the builder works on
 * its own mutable instance, then casts instance to NetworkScanPayload and delegates.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.NetworkScan;

public final class ScanPayloadBuilder extends GeneratedMessageLite.Builder<NetworkScan.NetworkScanPayload, ScanPayloadBuilder> implements MessageLiteOrBuilder
{
    public ScanPayloadBuilder(NetworkScan.NetworkScanPayload lite)
    {
        super(lite);
    }

    public final void setCmdScanWifiResult2(final NetworkScan.CmdScanWifiResult cmdScanWifiResult)
    {
        // copyOnWrite must come before the write, or the change could reach a message already
        // returned by build().
        super.copyOnWrite();
        ((NetworkScan.NetworkScanPayload)super.instance).setCmdScanWifiResult(cmdScanWifiResult);
    }

    public final void setCmdScanWifiStart2(final NetworkScan.CmdScanWifiStart cmdScanWifiStart)
    {
        super.copyOnWrite();
        ((NetworkScan.NetworkScanPayload)super.instance).setCmdScanWifiStart(cmdScanWifiStart);
    }

    public final void setCmdScanWifiStatus2(final NetworkScan.CmdScanWifiStatus cmdScanWifiStatus)
    {
        super.copyOnWrite();
        ((NetworkScan.NetworkScanPayload)super.instance).setCmdScanWifiStatus(cmdScanWifiStatus);
    }

    public final void setScanMsg(final ScanMsgType scanMsgType)
    {
        super.copyOnWrite();
        ((NetworkScan.NetworkScanPayload)super.instance).setMsg(scanMsgType);
    }
}
