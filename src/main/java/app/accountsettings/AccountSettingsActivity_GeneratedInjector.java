package app.accountsettings;

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link AccountSettingsActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountSettingsActivity_GeneratedInjector {
    void injectAccountSettingsActivity(AccountSettingsActivity activity);
}
