package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for the scan commands and replies that have no setters of their own; callers build or
 * merge through the inherited protobuf lite builder methods.
 */
public final class ScanMessageBuilder<M extends GeneratedMessageLite<M, ScanMessageBuilder<M>>>
        extends GeneratedMessageLite.Builder<M, ScanMessageBuilder<M>> implements MessageLiteOrBuilder {
    public ScanMessageBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
