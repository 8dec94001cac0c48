/*
 * Builder for NetworkCtrl.RespCtrlWifiReprov that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder17 extends GeneratedMessageLite.Builder<NetworkCtrl.RespCtrlWifiReprov, ProvisionMessageBuilder17> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder17(NetworkCtrl.RespCtrlWifiReprov defaultInstance2) {
        super(defaultInstance2);
    }
}
