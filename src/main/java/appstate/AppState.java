package appstate;

import enumentries.EnumEntries;
import enumutil.EnumUtils;

/**
 * Whether the app is in the foreground or background.
 */
public enum AppState {
    FOREGROUND,
    BACKGROUND;

    private static final EnumEntries $ENTRIES = EnumUtils.of(values());
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
