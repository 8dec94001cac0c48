/*
 * Reports whether a wire number names a known ProtoVersion constant by checking forNumber for
 * null. One shared instance is created when the class loads.
 */
package app.device.proto;

import com.google.protobuf.Internal;
import com.philips.cl.daconnect.device.ProtoVersion;

public final class ProtoVersionVerifier implements Internal.EnumVerifier
{
    public static final ProtoVersionVerifier instance;
    
    @Override
    public boolean isInRange(final int i) {
        return ProtoVersion.forNumber(i) != null;
    }
    
    static {
        instance = new ProtoVersionVerifier();
    }
}
