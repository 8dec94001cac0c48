package app.barista;

import com.taltevio.jde.samba.ui.screens.baristamode.BaristaModeDetailsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link BaristaModeDetailsActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaristaModeDetailsActivity_GeneratedInjector {
    void injectBaristaModeDetailsActivity(BaristaModeDetailsActivity activity);
}
