package app.flow5;

import com.taltevio.jde.samba.ui.screens.baristaquiz.BaristaQuizActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link BaristaQuizActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaristaQuizActivity_GeneratedInjector {
    void injectBaristaQuizActivity(BaristaQuizActivity activity);
}
