/*
 * Defines the default icon set, which wraps the shared CustomIcons set in AppIcons, and the
 * composition local that supplies it. That local compares provided values by structural equality,
 * so an equal icon set does not count as a change.
 */
package app.ui.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons;

public abstract class AppTheme {
    public static final AppIcons icons;
    public static final ProvidableCompositionLocal<AppIcons> defaultTheme;

    static {
        CustomIcons.Companion.getClass();
        AppIcons daConnectIcons = new AppIcons(CustomIcons.DaConnectIcons);
        icons = daConnectIcons;
        // Without a provider the shared icon set is used.
        defaultTheme = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), () -> icons);
    }
}
