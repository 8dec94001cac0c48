/*
 * Accepts a number exactly when WifiStatusType.forNumber returns a constant for it, and rejects it
 * when that lookup gives null.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class StatusTypeVerifier implements Internal.EnumVerifier
{
    public static final StatusTypeVerifier INSTANCE = new StatusTypeVerifier();

    @Override
    public final boolean isInRange(final int n)
    {
        return WifiStatusType.forNumber(n) != null;
    }
}
