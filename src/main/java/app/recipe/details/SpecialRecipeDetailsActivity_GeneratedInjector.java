package app.recipe.details;

import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated entry point of {@link SpecialRecipeDetailsActivity}: the activity component implements it to
 * inject the activity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SpecialRecipeDetailsActivity_GeneratedInjector {
    void injectSpecialRecipeDetailsActivity(SpecialRecipeDetailsActivity activity);
}
