/*
 * Builds a Sec1Payload by setting the session message type and the sc0 or sc1 command body. Each
 * method calls copyOnWrite before writing through the cast instance, so messages already built
 * stay unchanged.
 */
package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import espressif.Sec1;

public final class Sec1PayloadBuilder extends GeneratedMessageLite.Builder<Sec1.Sec1Payload, Sec1PayloadBuilder> implements MessageLiteOrBuilder
{
    public Sec1PayloadBuilder(Sec1.Sec1Payload lite)
    {
        super(lite);
    }

    public final void setSessionCmd0(final Sec1.SessionCmd0 sessionCmd0)
    {
        super.copyOnWrite();
        ((Sec1.Sec1Payload)super.instance).setSc0(sessionCmd0);
    }

    public final void setSessionCmd1(final Sec1.SessionCmd1 sessionCmd1)
    {
        super.copyOnWrite();
        ((Sec1.Sec1Payload)super.instance).setSc1(sessionCmd1);
    }

    /**
     * Takes a SessionType constant and stores it as the payload's msg.
     */
    public final void setSessionMsg(final SessionType msg)
    {
        super.copyOnWrite();
        ((Sec1.Sec1Payload)super.instance).setMsg(msg);
    }
}
