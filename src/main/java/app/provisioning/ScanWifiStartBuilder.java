/*
 * Builds a CmdScanWifiStart with four methods, each writing a fixed value: group channels 0,
 * period 120, passive off and blocking on. Each method calls copyOnWrite before casting instance
 * and setting its field, so the calls can be made in any order.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.NetworkScan;

public final class ScanWifiStartBuilder extends GeneratedMessageLite.Builder<NetworkScan.CmdScanWifiStart, ScanWifiStartBuilder> implements MessageLiteOrBuilder
{
    public ScanWifiStartBuilder(NetworkScan.CmdScanWifiStart lite)
    {
        super(lite);
    }

    public final void resetGroupChannels()
    {
        super.copyOnWrite();
        ((NetworkScan.CmdScanWifiStart)super.instance).setGroupChannels(0);
    }

    public final void setPeriodDefault()
    {
        // Takes no argument; 120 is written into periodMs every time.
        super.copyOnWrite();
        ((NetworkScan.CmdScanWifiStart)super.instance).setPeriodMs(120);
    }

    public final void disablePassive()
    {
        super.copyOnWrite();
        ((NetworkScan.CmdScanWifiStart)super.instance).setPassive(false);
    }

    public final void enableBlocking()
    {
        super.copyOnWrite();
        ((NetworkScan.CmdScanWifiStart)super.instance).setBlocking(true);
    }
}
