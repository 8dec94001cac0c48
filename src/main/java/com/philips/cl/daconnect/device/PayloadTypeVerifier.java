/*
 * Reports a number as in range exactly when Payload.PayloadType.forNumber finds a constant for it;
 * one shared INSTANCE is exposed.
 */
package com.philips.cl.daconnect.device;

import com.google.protobuf.Internal;

public final class PayloadTypeVerifier implements Internal.EnumVerifier{
    public static final PayloadTypeVerifier INSTANCE = new PayloadTypeVerifier();

    @Override
    public boolean isInRange(final int number) {
        return Payload.PayloadType.forNumber(number) != null;
    }
}
