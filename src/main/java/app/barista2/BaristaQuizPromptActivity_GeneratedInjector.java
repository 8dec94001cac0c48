package app.barista2;

import com.taltevio.jde.samba.ui.screens.baristaquiz.prompt.BaristaQuizPromptActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link BaristaQuizPromptActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaristaQuizPromptActivity_GeneratedInjector {
    void injectBaristaQuizPromptActivity(BaristaQuizPromptActivity activity);
}
