package app.provisioning;

import com.google.protobuf.Internal;

/**
 * Looks numbers up in StatusPayloadCase, not in a payload-case enum.
 */
public final class PayloadCaseValueMap implements Internal.EnumLiteMap
{
    @Override
    public final Internal.EnumLite findValueByNumber(int number)
    {
        return StatusPayloadCase.forNumber(number);
    }
}
