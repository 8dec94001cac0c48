/*
 * Builder for the AMCCBrewContent message with no setters of its own; it offers only what
 * GeneratedMessageLite.Builder provides.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.taltevio.jde.samba.proto.AMCCBrewContent;

public final class EmptyContentBuilder extends GeneratedMessageLite.Builder<AMCCBrewContent, EmptyContentBuilder> implements MessageLiteOrBuilder {
    public EmptyContentBuilder(AMCCBrewContent instance) {
        super(instance);
    }
}
