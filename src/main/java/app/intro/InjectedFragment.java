/*
 * Gives a fragment Hilt-managed injection. On the first onAttach it wraps the host context in a
 * component context wrapper, and it injects the analytics logger from the fragment component at
 * most once per instance. The component manager is created lazily, using double-checked locking on
 * a volatile field. getContext, the default view-model factory and the layout inflater all return
 * versions that come from the component manager or from Hilt's default factories. injectIfNeeded
 * casts both this instance and the generated component, so it works only for an IntroFragment with
 * the matching component.
 */
package app.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.intro.IntroFragment;

import app.core.BaseFragment;
import app.navigation.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import analytics.AnalyticsLogger;

public abstract class InjectedFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {

    /**
     * This is the monitor that guards the lazy creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * It is volatile so that the unlocked first null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * The flag is set before injection runs, so a later onAttach never injects again, even if the
     * first attempt threw.
     */
    public boolean injected = false;
    /**
     * Context wrapper returned from getContext(); created on first attach.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Whether getContext() keeps returning the wrapper while the host context is null.
     */
    public boolean contextRetained;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to the same activity. Reattaching to a
        // different activity fails checkState with an IllegalStateException.
        boolean sameContext = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // This reads super.getContext(), the raw host context; calling this class's getContext
            // here would call back into this method without end.
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // This is read once, together with the wrapper, and getContext consults it after the
            // host context is gone.
            contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Assumes this instance is an IntroFragment and the component is the fragment component;
            // otherwise the casts throw.
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            IntroFragment introFragment = (IntroFragment) this;
            introFragment.analyticsManager = (AnalyticsLogger) injector.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    /**
     * Returns the generated component managed by this instance.
     */
    @Override
    public final Object generatedComponent() {
        // The unsynchronized check keeps later calls free of the lock. The second check inside the
        // lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once super.getContext() is null, null is returned instead of the old wrapper, unless
        // contextRetained is set.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, so that view models come from
        // Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // The cloned inflater carries a component-aware context wrapper, so views inflated through
        // it get that context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
