package app.cylelio;

import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link CyleLioActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CyleLioActivity_GeneratedInjector {
    void injectCyleLioActivity(CyleLioActivity activity);
}
