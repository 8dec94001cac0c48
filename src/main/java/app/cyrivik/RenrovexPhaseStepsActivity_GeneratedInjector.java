package app.cyrivik;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps.RenrovexPhaseStepsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link RenrovexPhaseStepsActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RenrovexPhaseStepsActivity_GeneratedInjector {
    void injectRenrovexPhaseStepsActivity(RenrovexPhaseStepsActivity activity);
}
