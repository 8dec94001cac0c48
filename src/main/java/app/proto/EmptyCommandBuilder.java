/*
 * Builder for the WaitContent message with no setters of its own, so only the inherited builder
 * operations exist.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.taltevio.jde.samba.proto.WaitContent;

public final class EmptyCommandBuilder extends GeneratedMessageLite.Builder<WaitContent, EmptyCommandBuilder> implements MessageLiteOrBuilder {
    public EmptyCommandBuilder(WaitContent instance) {
        super(instance);
    }
}
