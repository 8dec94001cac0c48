package app.ui2;

import android.content.SharedPreferences;

/**
 * Base of the app's preference stores: string, flag and count values kept in the
 * SharedPreferences that each store supplies.
 */
public abstract class PreferenceStore {

    public abstract SharedPreferences getPreferences();

    /**
     * The stored string, or null when the key has none.
     */
    public String getStringValue(String key) {
        return getPreferences().getString(key, null);
    }

    /**
     * Reads through a store that may not exist yet; a missing store gives null like a missing key.
     */
    public static String getStringValue(PreferenceStore store, String key) {
        return store == null ? null : store.getStringValue(key);
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Takes the value first and the key second.
     */
    public void putInt(int value, String key) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public void removeKey(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * A loading spinner, in the compiled form its callers use (ArgRunner step 1).
     */
    public static void ShowLoadingSpinner(androidx.compose.runtime.Composer composer, int changed) {
        app.scan.qr.UiHelpersKt.LoadingSpinner(composer, changed);
    }

    /**
     * The Wi-Fi network list (NetworkListScreen), in the compiled form its destination body calls
     * (HelpStepsComposable): back, a picked network, add manually and need help.
     */
    public static void ManualSelectionScreen(int changed, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function0<kotlin.Unit> onBack, kotlin.jvm.functions.Function0<kotlin.Unit> onNetworkSelected,
            kotlin.jvm.functions.Function0<kotlin.Unit> onAddManually,
            kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> onHelp, androidx.compose.runtime.Composer composer) {
        app.ui.screens.NetworkListScreenKt.NetworkListScreen(changed, modifier, onBack, onNetworkSelected, onHelp, onAddManually, composer);
    }
}
