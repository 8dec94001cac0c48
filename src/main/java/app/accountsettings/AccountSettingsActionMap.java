/*
 * Builds a table once, at class load, from each AccountSettingsAction ordinal to a case number
 * from 1 to 9. A switch over the enum can then branch on fixed ints, because the ordinals are read
 * at run time. Any slot that is not set stays 0.
 */
package app.accountsettings;

// Maps AccountSettingsAction ordinals to switch case indices.
public abstract class AccountSettingsActionMap {
    public static final int[] $SwitchMap$accountsettings$AccountSettingsAction;

    static {
        // The table is sized from values(), so a constant that has no entry below maps to 0, which
        // matches no case.
        int[] is = new int[AccountSettingsAction.values().length];
        // Each lookup has its own guard, so a missing constant only leaves its own slot at 0
        // instead of stopping the rest.
        try {
            is[AccountSettingsAction.EDIT_PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountSettingsAction.EDIT_PROFILE_SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountSettingsAction.CHANGE_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountSettingsAction.MANAGE_CONSENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountSettingsAction.MANAGE_CONSENT_SECONDARY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountSettingsAction.DELETE_ACCOUNT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountSettingsAction.DELETE_PROFILE_SECONDARY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountSettingsAction.LOG_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccountSettingsAction.ACKNOWLEDGEMENTS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$accountsettings$AccountSettingsAction = is;
    }
}
