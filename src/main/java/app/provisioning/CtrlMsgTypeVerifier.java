/*
 * Treats a number as in range exactly when CtrlMsgType.forNumber maps it, so only 0 through 8
 * pass.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class CtrlMsgTypeVerifier implements Internal.EnumVerifier {
    public static final CtrlMsgTypeVerifier INSTANCE = new CtrlMsgTypeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return CtrlMsgType.forNumber(number) != null;
    }
}
