/*
 * Names the content variant an Atom holds, and each constant carries its number.
 */
package app.proto;

public enum AtomContentCase {
    HUP(1),
    WAIT(2),
    LOOP(3),
    FC_BREW(4),
    MCC_BREW(5),
    A_MCC_BREW(6),
    ATOMCONTENT_NOT_SET(0);
    
    private final int value;

    @Deprecated
    public static AtomContentCase valueOf(int value2) {
        return forNumber(value2);
    }

    private AtomContentCase(int value2) {
        this.value = value2;
    }

    public int getNumber() {
        return this.value;
    }

    /**
     * Numbers 0 to 6 map to constants. Any other number, such as 7 or -1, returns null instead of
     * throwing, so callers must check for null. The deprecated valueOf(int) behaves the same way.
     */
    public static AtomContentCase forNumber(int value2) {
        switch (value2) {
            case 0:
                return ATOMCONTENT_NOT_SET;
            case 1:
                return HUP;
            case 2:
                return WAIT;
            case 3:
                return LOOP;
            case 4:
                return FC_BREW;
            case 5:
                return MCC_BREW;
            case 6:
                return A_MCC_BREW;
            default:
                return null;
        }
    }
}
