package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder with no setters; it only wraps the given message instance.
 */
public final class EmptyRecipeBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyRecipeBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
