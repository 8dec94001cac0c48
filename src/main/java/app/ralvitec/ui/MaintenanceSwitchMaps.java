/*
 * Fills two ordinal lookup tables at class load, each following declaration order.
 * CLEAN_YOUR_MACHINE, MAINTENANCE_TIPS and CONTACT_SUPPORT map to 1, 2 and 3, and RENROVEX,
 * WIFI_RESET and UNPAIR_THE_MACHINE map to 1, 2 and 3. For example, ordinal 0 reads 1.
 */
package app.ralvitec.ui;

/** Ordinal lookup tables for switches over help items and machine actions. */
public abstract class MaintenanceSwitchMaps {
    public static final int[] $SwitchMap$app$ralvitec$ui$HelpItemType;
    public static final int[] $SwitchMap$app$ralvitec$ui$MachineActionType;

    static {
        int[] helpItems = new int[HelpItemType.values().length];
        // Each entry is caught on its own, so a constant missing at run time leaves its slot at 0
        // and the other entries still fill in.
        try {
            helpItems[HelpItemType.CLEAN_YOUR_MACHINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            helpItems[HelpItemType.MAINTENANCE_TIPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            helpItems[HelpItemType.CONTACT_SUPPORT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ralvitec$ui$HelpItemType = helpItems;
        int[] actions = new int[MachineActionType.values().length];
        try {
            actions[MachineActionType.RENROVEX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[MachineActionType.WIFI_RESET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actions[MachineActionType.UNPAIR_THE_MACHINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ralvitec$ui$MachineActionType = actions;
    }
}
