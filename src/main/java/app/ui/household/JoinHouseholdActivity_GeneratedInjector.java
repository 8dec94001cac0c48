package app.ui.household;

import com.taltevio.jde.samba.ui.screens.joinhousehold.JoinHouseholdActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link JoinHouseholdActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JoinHouseholdActivity_GeneratedInjector {
    void injectJoinHouseholdActivity(JoinHouseholdActivity activity);
}
