/*
 * Builder for Sec2.Sec2Payload that sets the session message type and attaches a command 0 or
 * command 1 message.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.Sec2;

public final class Sec2PayloadBuilder extends GeneratedMessageLite.Builder<Sec2.Sec2Payload, Sec2PayloadBuilder> implements MessageLiteOrBuilder {

    /**
     * Each setter calls copyOnWrite before forwarding to the instance; no check here ties the type
     * to which command is attached.
     */
    public final void setMsg2(S2SessionMsgType msg) {
        copyOnWrite();
        ((Sec2.Sec2Payload) this.instance).setMsg(msg);
    }

    public final void setSessionCmd0(Sec2.S2SessionCmd0 value) {
        copyOnWrite();
        ((Sec2.Sec2Payload) this.instance).setSc0(value);
    }

    public final void setSessionCmd1(Sec2.S2SessionCmd1 value) {
        copyOnWrite();
        ((Sec2.Sec2Payload) this.instance).setSc1(value);
    }

    public Sec2PayloadBuilder(Sec2.Sec2Payload defaultInstance2) {
        super(defaultInstance2);
    }
}
