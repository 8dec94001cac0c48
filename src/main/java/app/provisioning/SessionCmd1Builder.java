package app.provisioning;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.Sec1$SessionCmd1;

/**
 * Builder for session command 1, which carries client verify data as raw bytes.
 */
public final class SessionCmd1Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
    public SessionCmd1Builder(GeneratedMessageLite lite)
    {
        super(lite);
    }

    /**
     * Copies the instance first, so messages already built from this builder are not changed.
     */
    public final void setClientVerifyData2(final ByteString clientVerifyData)
    {
        super.copyOnWrite();
        ((Sec1$SessionCmd1)super.instance).setClientVerifyData(clientVerifyData);
    }
}
