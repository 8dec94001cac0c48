/*
 * Tells protobuf whether a BrewType number is known. Numbers 0 to 3 pass, while others such as -1
 * or 4 fail.
 */
package app.proto;

import com.google.protobuf.Internal;

public final class BrewTypeVerifier implements Internal.EnumVerifier {
    public static final BrewTypeVerifier INSTANCE = new BrewTypeVerifier();

    public BrewTypeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return BrewType.forNumber(number) != null;
    }
}
