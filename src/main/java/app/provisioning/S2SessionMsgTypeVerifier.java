/*
 * A number counts as in range exactly when S2SessionMsgType.forNumber maps it, so only 0 through
 * 3.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class S2SessionMsgTypeVerifier implements Internal.EnumVerifier {
    public static final S2SessionMsgTypeVerifier INSTANCE = new S2SessionMsgTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return S2SessionMsgType.forNumber(number) != null;
    }
}
