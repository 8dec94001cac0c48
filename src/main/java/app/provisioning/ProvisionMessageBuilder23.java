package app.provisioning;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder typed to CtrlMessageOrBuilder; it adds nothing beyond the inherited builder behaviour.
 */
public final class ProvisionMessageBuilder23 extends GeneratedMessageLite.Builder implements CtrlMessageOrBuilder {
    public ProvisionMessageBuilder23(GeneratedMessageLite defaultInstance2) {
        super(defaultInstance2);
    }
}
