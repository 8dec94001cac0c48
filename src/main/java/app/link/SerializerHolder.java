/*
 * serializer() returns the same shared LinkSerializer.INSTANCE on every call.
 */
package app.link;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return LinkSerializer.INSTANCE;
    }
}
