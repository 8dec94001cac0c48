/*
 * Builder for NetworkCtrl.NetworkCtrlPayload that adds no setters, so content comes only from
 * inherited builder methods, starting from the given default instance.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

import espressif.NetworkCtrl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProvisionMessageBuilder22 extends GeneratedMessageLite.Builder<NetworkCtrl.NetworkCtrlPayload, ProvisionMessageBuilder22> implements MessageLiteOrBuilder {
    public ProvisionMessageBuilder22(NetworkCtrl.NetworkCtrlPayload defaultInstance2) {
        super(defaultInstance2);
    }
}
