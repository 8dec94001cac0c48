/*
 * Computes, on invoke, one of two values derived from a BuiltIns owner, chosen by the kind given
 * at construction. Kind 0 returns the package views for the built-ins, collections, ranges and
 * annotation packages of the owner's module, in that order. Any other kind walks every
 * PrimitiveType, finds the classes named by its type name and its array type name, and records
 * each pairing in three maps that go into a TypeMappings.
 */
package reflection;

import descriptors.PackageView;

import lambdas.Function0;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import types.AbstractSimpleType;

public final class MappingsLoader implements Function0 {

    public MappingsLoader(BuiltIns owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final BuiltIns owner;

    @Override
    public final Object invoke() {
        BuiltIns builtIns = this.owner;
        int index = 0;
        // Any kind other than 0 takes the default branch; kinds 1 and 7, for example, both build
        // type mappings.
        switch (this.kind) {
            case 0: {
                return Arrays.asList(new PackageView[]{
                        builtIns.getModule().getPackage(BuiltInNames.BUILT_INS_PACKAGE),
                        builtIns.getModule().getPackage(BuiltInNames.COLLECTIONS_PACKAGE),
                        builtIns.getModule().getPackage(BuiltInNames.RANGES_PACKAGE),
                        builtIns.getModule().getPackage(BuiltInNames.ANNOTATION_PACKAGE)});
            }
            default: {
                // These are three views of the same pairs: primitive to array type, element type
                // to array type, and array type back to element type.
                EnumMap arrayTypeByPrimitive = new EnumMap<>(PrimitiveType.class);
                HashMap arrayTypeByPrimitiveType = new HashMap<>();
                HashMap primitiveTypeByArrayType = new HashMap<>();
                PrimitiveType[] primitiveTypes = PrimitiveType.values();
                int length = primitiveTypes.length;
                while (index < length) {
                    PrimitiveType primitiveType = primitiveTypes[index];
                    String typeName = primitiveType.getTypeName().asString();
                    // A failed lookup aborts the whole build: reportNull is called with a code,
                    // and throw null then raises a NullPointerException, so no partial
                    // TypeMappings is returned.
                    if (typeName == null) {
                        BuiltIns.reportNull(47);
                        throw null;
                    }
                    AbstractSimpleType simpleType = builtIns.getClassByName(typeName).getDefaultType();
                    if (simpleType == null) {
                        BuiltIns.reportNull(48);
                        throw null;
                    }

                    String arrayTypeName = primitiveType.getArrayTypeName().asString();
                    if (arrayTypeName == null) {
                        BuiltIns.reportNull(47);
                        throw null;
                    }

                    AbstractSimpleType arrayType = builtIns.getClassByName(arrayTypeName).getDefaultType();
                    if (arrayType == null) {
                        BuiltIns.reportNull(48);
                        throw null;
                    }

                    ((AbstractMap) arrayTypeByPrimitive).put(primitiveType, arrayType);
                    // These maps are keyed by type, so two primitives sharing a default type would
                    // overwrite each other here, while the EnumMap keeps one entry per primitive.
                    arrayTypeByPrimitiveType.put(simpleType, arrayType);
                    primitiveTypeByArrayType.put(arrayType, simpleType);
                    index++;
                }

                return new TypeMappings(arrayTypeByPrimitive, arrayTypeByPrimitiveType, primitiveTypeByArrayType);
            }
        }
    }
}
