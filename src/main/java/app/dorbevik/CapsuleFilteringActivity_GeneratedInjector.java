package app.dorbevik;

import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link CapsuleFilteringActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CapsuleFilteringActivity_GeneratedInjector {
    void injectCapsuleFilteringActivity(CapsuleFilteringActivity activity);
}
