/*
 * Builder for NetworkCtrl.RespCtrlThreadReprov that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder14 extends GeneratedMessageLite.Builder<NetworkCtrl.RespCtrlThreadReprov, ProvisionMessageBuilder14> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder14(NetworkCtrl.RespCtrlThreadReprov defaultInstance2) {
        super(defaultInstance2);
    }
}
