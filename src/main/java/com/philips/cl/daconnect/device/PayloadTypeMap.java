/*
 * Maps a wire number to its Payload.PayloadType constant through forNumber, for protobuf enum
 * lookup.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.Internal;

public final class PayloadTypeMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(final int number) {
        return Payload.PayloadType.forNumber(number);
    }
}
