package velsato;

import com.taltevio.jde.samba.ui.screens.velsato.VelsaToListActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link VelsaToListActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VelsaToListActivity_GeneratedInjector {
    void injectVelsaToListActivity(VelsaToListActivity activity);
}
