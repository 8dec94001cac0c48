package app.onboarding3;

/*
 * Ordinal lookup table used when switching over the transport type enum.
 */
public abstract class TransportSwitchMap {
    /**
     * Indexed by enum ordinal; 1 means soft AP, 2 means BLE, and 0 means any constant added later.
     */
    public static final int[] $SwitchMap$wa$e_2;

    static {
        int[] transportMap = new int[wa.e_2.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time leaves that slot 0
            // and does not stop class init.
            transportMap[wa.e_2.TRANSPORT_SOFTAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transportMap[wa.e_2.TRANSPORT_BLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$wa$e_2 = transportMap;
    }
}
