/*
 * Builder for a Sec2.S2SessionCmd1 message whose single setter fills the client proof bytes.
 */
package app.provisioning;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.Sec2;

public final class S2SessionCmd1Builder extends GeneratedMessageLite.Builder<Sec2.S2SessionCmd1, S2SessionCmd1Builder> implements MessageLiteOrBuilder {

    /**
     * Copies the instance before writing, so messages built earlier from this builder are not
     * altered.
     */
    public final void setClientProof2(ByteString value) {
        copyOnWrite();
        ((Sec2.S2SessionCmd1) this.instance).setClientProof(value);
    }

    public S2SessionCmd1Builder(Sec2.S2SessionCmd1 defaultInstance2) {
        super(defaultInstance2);
    }
}
