/*
 * Reports a number as in range exactly when Payload.PayloadStatus.forNumber finds a constant for
 * it; one shared INSTANCE is exposed.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.Internal;

public final class PayloadStatusVerifier implements Internal.EnumVerifier{
    public static final PayloadStatusVerifier INSTANCE = new PayloadStatusVerifier();

    @Override
    public boolean isInRange(final int number) {
        return Payload.PayloadStatus.forNumber(number) != null;
    }
}
