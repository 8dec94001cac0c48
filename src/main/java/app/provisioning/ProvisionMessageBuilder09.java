/*
 * Builder for NetworkCtrl.CmdCtrlThreadReprov that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder09 extends GeneratedMessageLite.Builder<NetworkCtrl.CmdCtrlThreadReprov, ProvisionMessageBuilder09> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder09(NetworkCtrl.CmdCtrlThreadReprov defaultInstance2) {
        super(defaultInstance2);
    }
}
