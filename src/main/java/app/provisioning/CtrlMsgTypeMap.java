/*
 * Resolves a number to a CtrlMsgType through forNumber, giving null for unknown numbers.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class CtrlMsgTypeMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return CtrlMsgType.forNumber(number);
    }
}
