/*
 * Maps a wire number to its Payload.PayloadStatus constant through forNumber, for protobuf enum
 * lookup.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.Internal;

public final class PayloadStatusMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(final int number) {
        return Payload.PayloadStatus.forNumber(number);
    }
}
