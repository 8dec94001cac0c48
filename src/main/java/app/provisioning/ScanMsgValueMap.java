/*
 * Turns a wire number into its ScanMsgType by delegating to forNumber, which gives null when the
 * number is unknown.
 */
package app.provisioning;

import com.google.protobuf.Internal;

public final class ScanMsgValueMap implements Internal.EnumLiteMap
{
    @Override
    public final Internal.EnumLite findValueByNumber(int number)
    {
        return ScanMsgType.forNumber(number);
    }
}
