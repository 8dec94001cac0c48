/*
 * Turns a wire number into its ConfigMsgType by delegating to forNumber, which yields null for
 * numbers outside 0 to 11.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class ConfigMsgValueMap implements Internal.EnumLiteMap
{
    @Override
    public final Internal.EnumLite findValueByNumber(int number)
    {
        return ConfigMsgType.forNumber(number);
    }
}
