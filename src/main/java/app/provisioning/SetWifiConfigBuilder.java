/*
 * Builds a CmdSetWifiConfig by storing the SSID and the passphrase, both as ByteString values.
 * Each method calls copyOnWrite before casting instance and setting its field, so the two can be
 * set in either order.
 */
package app.provisioning;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.NetworkConfig;

public final class SetWifiConfigBuilder extends GeneratedMessageLite.Builder<NetworkConfig.CmdSetWifiConfig, SetWifiConfigBuilder> implements MessageLiteOrBuilder
{
    public SetWifiConfigBuilder(NetworkConfig.CmdSetWifiConfig lite)
    {
        super(lite);
    }

    public final void setPassphrase2(final ByteString passphrase)
    {
        super.copyOnWrite();
        ((NetworkConfig.CmdSetWifiConfig)super.instance).setPassphrase(passphrase);
    }

    public final void setSsid2(final ByteString ssid)
    {
        super.copyOnWrite();
        ((NetworkConfig.CmdSetWifiConfig)super.instance).setSsid(ssid);
    }
}
