package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder typed to ProvisionMessageOrBuilder; it adds nothing beyond the inherited builder
 * behaviour.
 */
public final class ProvisionMessageBuilder18 extends GeneratedMessageLite.Builder implements ProvisionMessageOrBuilder {
    public ProvisionMessageBuilder18(GeneratedMessageLite defaultInstance2) {
        super(defaultInstance2);
    }
}
