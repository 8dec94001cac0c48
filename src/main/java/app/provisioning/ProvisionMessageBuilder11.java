/*
 * Builder for NetworkCtrl.CmdCtrlThreadReset that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder11 extends GeneratedMessageLite.Builder<NetworkCtrl.CmdCtrlThreadReset, ProvisionMessageBuilder11> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder11(NetworkCtrl.CmdCtrlThreadReset defaultInstance2) {
        super(defaultInstance2);
    }
}
