/*
 * Builder for NetworkCtrl.CmdCtrlWifiReprov that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder12 extends GeneratedMessageLite.Builder<NetworkCtrl.CmdCtrlWifiReprov, ProvisionMessageBuilder12> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder12(NetworkCtrl.CmdCtrlWifiReprov defaultInstance2) {
        super(defaultInstance2);
    }
}
