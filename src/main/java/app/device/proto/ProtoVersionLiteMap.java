/*
 * Resolves ProtoVersion wire numbers through ProtoVersion.forNumber, which returns null for
 * numbers it does not know.
 */
package app.device.proto;

import com.google.protobuf.Internal;
import com.philips.cl.daconnect.device.ProtoVersion;

public final class ProtoVersionLiteMap implements Internal.EnumLiteMap
{
    @Override
    public Internal.EnumLite findValueByNumber(final int i) {
        return ProtoVersion.forNumber(i);
    }
}
