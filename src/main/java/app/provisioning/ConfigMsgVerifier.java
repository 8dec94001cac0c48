/*
 * Accepts a number exactly when ConfigMsgType.forNumber maps it to a constant, so 0 to 11 pass and
 * every other number fails.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class ConfigMsgVerifier implements Internal.EnumVerifier
{
    public static final ConfigMsgVerifier INSTANCE = new ConfigMsgVerifier();

    @Override
    public final boolean isInRange(final int n)
    {
        return ConfigMsgType.forNumber(n) != null;
    }
}
