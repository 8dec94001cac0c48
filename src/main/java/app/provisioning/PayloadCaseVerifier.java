package app.provisioning;

import com.google.protobuf.Internal;

/**
 * Checks numbers against StatusPayloadCase, the same lookup PayloadCaseValueMap uses.
 */
public final class PayloadCaseVerifier implements Internal.EnumVerifier
{
    public static final PayloadCaseVerifier INSTANCE = new PayloadCaseVerifier();

    @Override
    public final boolean isInRange(final int n)
    {
        return StatusPayloadCase.forNumber(n) != null;
    }
}
