package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder with no setters; it only wraps the given message instance.
 */
public final class EmptyCommandBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyCommandBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
