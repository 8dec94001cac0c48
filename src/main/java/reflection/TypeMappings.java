/*
 * Holds the primitive-to-array-type EnumMap and the array-to-element-type HashMap built by
 * MappingsLoader.
 */
package reflection;

import java.util.EnumMap;
import java.util.HashMap;

public final class TypeMappings {

    public TypeMappings(EnumMap byPrimitive, HashMap byClass, HashMap byArray) {
        this.byPrimitive = byPrimitive;
        this.byArray = byArray;
    }

    public final EnumMap byPrimitive;

    public final HashMap byArray;
}
