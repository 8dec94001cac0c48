package app.link;

import serialization.Serializer;

/**
 * Always returns the same shared LinkSerializer instance.
 */
public final class SerializerHolder {
    public final Serializer serializer() {
        return LinkSerializer.INSTANCE;
    }
}
