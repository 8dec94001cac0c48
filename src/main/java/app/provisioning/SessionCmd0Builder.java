/*
 * Builds a SessionCmd0 with a single method that stores a client public key, given as a
 * ByteString, after copyOnWrite gives the builder its own mutable instance.
 */
package app.provisioning;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.Sec1;

public final class SessionCmd0Builder extends GeneratedMessageLite.Builder<Sec1.SessionCmd0, SessionCmd0Builder> implements MessageLiteOrBuilder
{
    public SessionCmd0Builder(Sec1.SessionCmd0 lite)
    {
        super(lite);
    }

    public final void setClientPubkey2(final ByteString clientPubkey)
    {
        super.copyOnWrite();
        ((Sec1.SessionCmd0)super.instance).setClientPubkey(clientPubkey);
    }
}
