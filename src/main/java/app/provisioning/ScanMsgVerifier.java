/*
 * Accepts a number exactly when ScanMsgType.forNumber maps it to a constant, so 0 to 11 pass and
 * every other number fails.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class ScanMsgVerifier implements Internal.EnumVerifier
{
    public static final ScanMsgVerifier INSTANCE = new ScanMsgVerifier();

    @Override
    public final boolean isInRange(final int n)
    {
        return ScanMsgType.forNumber(n) != null;
    }
}
