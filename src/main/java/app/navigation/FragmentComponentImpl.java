package app.navigation;

import androidx.fragment.app.Fragment;

import app.di.factory.AppComponent;
import app.di.factory.AppComponent2;
import app.di.factory.FlagsComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Preconditions;

/**
 * Hilt's fragment component: the activity's component builds one for each fragment, and the
 * fragment bases fill their members from the app's singleton component through it. It is the
 * app's own AppComponent (the fragments' entry points), which some bases cast it to.
 */
public final class FragmentComponentImpl extends AppComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, marker.ComponentMarker, dashboard.DashboardFragmentInjector,
        app.flavour.FlavourProfileDetailsFragmentInjector {
    public final AppComponent2 singletonComponent;
    public final FlagsComponent activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(AppComponent2 singletonComponent, FlagsComponent activityComponent, Fragment fragment) {
        super(singletonComponent, activityComponent);
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /** A fragment's view models come from its activity's factory. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFlavourProfileDetailsFragment(com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment fragment) {
        fragment.analyticsManager = (analytics.AnalyticsLogger) singletonComponent.analyticsLoggerProvider.get();
    }

    /** What the activity's component hands to Hilt's FragmentComponentManager. */
    public static final class Builder implements FragmentComponentBuilder {
        private final FlagsComponent activityComponent;
        private Fragment fragment;

        public Builder(FlagsComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(activityComponent.component, activityComponent, fragment);
        }
    }
}
