/*
 * Builds a SessionCmd1 with a single method that stores client verify data, given as a ByteString,
 * after copyOnWrite gives the builder its own mutable instance.
 */
package app.provisioning;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.Sec1;

public final class SessionCmd1Builder extends GeneratedMessageLite.Builder<Sec1.SessionCmd1, SessionCmd1Builder> implements MessageLiteOrBuilder
{
    public SessionCmd1Builder(Sec1.SessionCmd1 lite)
    {
        super(lite);
    }

    public final void setClientVerifyData2(final ByteString clientVerifyData)
    {
        super.copyOnWrite();
        ((Sec1.SessionCmd1)super.instance).setClientVerifyData(clientVerifyData);
    }
}
