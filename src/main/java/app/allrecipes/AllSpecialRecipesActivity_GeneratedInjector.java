package app.allrecipes;

import com.taltevio.jde.samba.ui.screens.inspiration.recipes.allrecipes.AllSpecialRecipesActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link AllSpecialRecipesActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AllSpecialRecipesActivity_GeneratedInjector {
    void injectAllSpecialRecipesActivity(AllSpecialRecipesActivity activity);
}
