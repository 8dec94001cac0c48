package app.capsule;

import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link CapsuleDetailsActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CapsuleDetailsActivity_GeneratedInjector {
    void injectCapsuleDetailsActivity(CapsuleDetailsActivity activity);
}
