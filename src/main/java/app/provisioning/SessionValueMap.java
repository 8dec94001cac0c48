/*
 * Turns a wire number into its SessionType by delegating to forNumber, which gives null outside 0
 * to 3.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class SessionValueMap implements Internal.EnumLiteMap
{
    @Override
    public final Internal.EnumLite findValueByNumber(int number)
    {
        return SessionType.forNumber(number);
    }
}
