/*
 * Builder for NetworkCtrl.CmdCtrlFennoNix that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder08 extends GeneratedMessageLite.Builder<NetworkCtrl.CmdCtrlFennoNix, ProvisionMessageBuilder08> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder08(NetworkCtrl.CmdCtrlFennoNix defaultInstance2) {
        super(defaultInstance2);
    }
}
