/*
 * Builds a NetworkConfigPayload by writing the message type and one of three Wi-Fi command bodies
 * into the payload it wraps. Each setter first calls copyOnWrite so the builder holds its own
 * mutable instance, then casts instance to NetworkConfigPayload and calls the matching setter on
 * it.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.NetworkConfig;

public final class ConfigPayloadBuilder extends GeneratedMessageLite.Builder<NetworkConfig.NetworkConfigPayload, ConfigPayloadBuilder> implements MessageLiteOrBuilder
{
    public ConfigPayloadBuilder(NetworkConfig.NetworkConfigPayload lite)
    {
        super(lite);
    }

    public final void setCmdApplyWifiConfig2(final NetworkConfig.CmdApplyWifiConfig cmdApplyWifiConfig)
    {
        // Without copyOnWrite, this write could reach a message that build() has already handed
        // out.
        super.copyOnWrite();
        ((NetworkConfig.NetworkConfigPayload)super.instance).setCmdApplyWifiConfig(cmdApplyWifiConfig);
    }

    public final void setCmdGetWifiStatus2(final NetworkConfig.CmdGetWifiStatus cmdGetWifiStatus)
    {
        super.copyOnWrite();
        ((NetworkConfig.NetworkConfigPayload)super.instance).setCmdGetWifiStatus(cmdGetWifiStatus);
    }

    public final void setCmdSetWifiConfig2(final NetworkConfig.CmdSetWifiConfig cmdSetWifiConfig)
    {
        super.copyOnWrite();
        ((NetworkConfig.NetworkConfigPayload)super.instance).setCmdSetWifiConfig(cmdSetWifiConfig);
    }

    public final void setConfigMsg(final ConfigMsgType configMsgType)
    {
        super.copyOnWrite();
        ((NetworkConfig.NetworkConfigPayload)super.instance).setMsg(configMsgType);
    }
}
