/*
 * Builder for LoopContent messages that declares nothing beyond its constructor, so only inherited
 * builder methods are available.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.taltevio.jde.samba.proto.LoopContent;

public final class EmptyRecipeBuilder extends GeneratedMessageLite.Builder<LoopContent, EmptyRecipeBuilder> implements MessageLiteOrBuilder {
    public EmptyRecipeBuilder(LoopContent instance) {
        super(instance);
    }
}
