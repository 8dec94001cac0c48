package app.flavour;

import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link FlavourProfileDetailsActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FlavourProfileDetailsActivity_GeneratedInjector {
    void injectFlavourProfileDetailsActivity(FlavourProfileDetailsActivity activity);
}
