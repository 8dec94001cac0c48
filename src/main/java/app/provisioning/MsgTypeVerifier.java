package app.provisioning;

import com.google.protobuf.Internal;

/**
 * The range check depends only on whether ResponseStatus.forNumber returns a value that
 * is not null.
 */
public final class MsgTypeVerifier implements Internal.EnumVerifier {
    public static final MsgTypeVerifier INSTANCE = new MsgTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return ResponseStatus.forNumber(number) != null;
    }
}
