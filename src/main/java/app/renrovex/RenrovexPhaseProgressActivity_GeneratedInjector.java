package app.renrovex;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link RenrovexPhaseProgressActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RenrovexPhaseProgressActivity_GeneratedInjector {
    void injectRenrovexPhaseProgressActivity(RenrovexPhaseProgressActivity activity);
}
