package app.capsule;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import analytics.AnalyticsLogger;
import app.di.factory.FlagsComponent;
import app.recipe.details.SpecialRecipeDetailsActivity_GeneratedInjector;
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.Hilt_SpecialRecipeDetailsActivity;
import com.taltevio.jde.samba.ui.screens.inspiration.recipes.recipedetails.SpecialRecipeDetailsActivity;

/**
 * ActivityInjector's cases for the activities that don't compile yet, set aside unchanged outside the
 * build. Each rejoins ActivityInjector.onContextAvailable's switch (with its imports) when its activity
 * joins: SpecialRecipeDetails (1) reads missing bindings and view-model members.
 */
public final class ActivityInjectorScreenRoles implements OnContextAvailableListener {

    public final AppCompatActivity activity;
    public final int injectorIndex;

    public ActivityInjectorScreenRoles(AppCompatActivity activity, int injectorIndex) {
        this.injectorIndex = injectorIndex;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (injectorIndex) {
            case 1: {
                Hilt_SpecialRecipeDetailsActivity host = (Hilt_SpecialRecipeDetailsActivity) activity;
                if (!host.injected) {
                    host.injected = true;
                    SpecialRecipeDetailsActivity_GeneratedInjector injector = ((SpecialRecipeDetailsActivity_GeneratedInjector) host.generatedComponent());
                    SpecialRecipeDetailsActivity specialRecipeDetailsActivity = (SpecialRecipeDetailsActivity) host;
                    FlagsComponent flagsComponent = (FlagsComponent) injector;
                    specialRecipeDetailsActivity.analyticsManager = (AnalyticsLogger) flagsComponent.component.analyticsLoggerProvider.get();
                }
                break;
            }
        }
    }
}
