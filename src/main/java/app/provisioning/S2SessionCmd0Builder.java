/*
 * Builder for a Sec2.S2SessionCmd0 message that fills its client username and client pubkey byte
 * fields.
 */
package app.provisioning;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.Sec2;

public final class S2SessionCmd0Builder extends GeneratedMessageLite.Builder<Sec2.S2SessionCmd0, S2SessionCmd0Builder> implements MessageLiteOrBuilder {

    /**
     * copyOnWrite runs first so the builder changes its own copy and messages already built from
     * it stay unchanged.
     */
    public final void setClientUsername2(ByteString value) {
        copyOnWrite();
        ((Sec2.S2SessionCmd0) this.instance).setClientUsername(value);
    }

    /**
     * Same copy-before-write order as the username setter; the ByteString is passed straight to
     * the message.
     */
    public final void setClientPubkey3(ByteString value) {
        copyOnWrite();
        ((Sec2.S2SessionCmd0) this.instance).setClientPubkey(value);
    }

    public S2SessionCmd0Builder(Sec2.S2SessionCmd0 defaultInstance2) {
        super(defaultInstance2);
    }
}
