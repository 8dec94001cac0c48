package app.provisioning;

import com.google.protobuf.Internal;

/**
 * Lookup goes through ResponseStatus.forNumber, so its null result for unknown numbers
 * carries through.
 */
public final class MsgTypeMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return ResponseStatus.forNumber(number);
    }
}
