/*
 * Builder for NetworkCtrl.RespCtrlFennoNix that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder13 extends GeneratedMessageLite.Builder<NetworkCtrl.RespCtrlFennoNix, ProvisionMessageBuilder13> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder13(NetworkCtrl.RespCtrlFennoNix defaultInstance2) {
        super(defaultInstance2);
    }
}
