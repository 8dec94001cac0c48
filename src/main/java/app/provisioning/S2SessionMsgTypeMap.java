/*
 * Resolves a number to an S2SessionMsgType through forNumber; unknown numbers give null.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class S2SessionMsgTypeMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return S2SessionMsgType.forNumber(number);
    }
}
