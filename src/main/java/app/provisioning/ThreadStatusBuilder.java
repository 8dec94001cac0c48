package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder with no setters of its own; it only wraps the given message.
 */
public final class ThreadStatusBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder
{
    public ThreadStatusBuilder(GeneratedMessageLite lite)
    {
        super(lite);
    }
}
