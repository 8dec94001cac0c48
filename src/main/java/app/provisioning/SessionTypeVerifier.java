/*
 * Accepts a number exactly when SessionType.forNumber maps it to a constant, so only 0 to 3 pass.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class SessionTypeVerifier implements Internal.EnumVerifier
{
    public static final SessionTypeVerifier INSTANCE = new SessionTypeVerifier();

    @Override
    public final boolean isInRange(final int n)
    {
        return SessionType.forNumber(n) != null;
    }
}
