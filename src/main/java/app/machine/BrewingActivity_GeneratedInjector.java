package app.machine;

import com.taltevio.jde.samba.ui.screens.brewingflow.BrewingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link BrewingActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BrewingActivity_GeneratedInjector {
    void injectBrewingActivity(BrewingActivity activity);
}
