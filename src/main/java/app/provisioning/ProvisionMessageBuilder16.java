/*
 * Builder for NetworkCtrl.RespCtrlThreadReset that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder16 extends GeneratedMessageLite.Builder<NetworkCtrl.RespCtrlThreadReset, ProvisionMessageBuilder16> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder16(NetworkCtrl.RespCtrlThreadReset defaultInstance2) {
        super(defaultInstance2);
    }
}
