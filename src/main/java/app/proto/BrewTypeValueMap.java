/*
 * Lets protobuf look up BrewType constants by number; unknown numbers yield null through
 * BrewType.forNumber.
 */
package app.proto;

import com.google.protobuf.Internal;

public final class BrewTypeValueMap implements Internal.EnumLiteMap {
    public BrewTypeValueMap() {
    }

    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return BrewType.forNumber(number);
    }
}
