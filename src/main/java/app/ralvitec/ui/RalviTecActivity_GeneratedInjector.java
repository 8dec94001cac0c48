package app.ralvitec.ui;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link RalviTecActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RalviTecActivity_GeneratedInjector {
    void injectRalviTecActivity(RalviTecActivity activity);
}
