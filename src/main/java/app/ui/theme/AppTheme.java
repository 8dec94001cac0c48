package app.ui.theme;

import app.ui.lambdas.DefaultFactory;

import com.philips.cl.daconnect.uikit.ui.shared.theme.CustomIcons;

import app.ui.runtime.LocalKey;
import app.ui.runtime.ScheduleState;

/**
 * Holds the shared icon set and the composition key that hands icons down the tree.
 */
public abstract class AppTheme {
    public static final AppIcons icons;
    public static final LocalKey defaultTheme;

    static {
        // Touching the companion first makes sure its static initialization runs before the icon
        // set is read.
        CustomIcons.Companion.getClass();
        AppIcons daConnectIcons = CustomIcons.DaConnectIcons.toIcons$uikit_release();
        icons = daConnectIcons;
        // The numeric argument picks which default factory runs when no icons have been provided.
        DefaultFactory loadConfigMapper = new DefaultFactory(12);
        ScheduleState areEqual = ScheduleState.DEFAULT;
        defaultTheme = new LocalKey(loadConfigMapper, areEqual);
    }
}
