/*
 * Hilt base for the language selection fragment. On attach it wraps the host context in a fragment
 * component context, then injects the analytics logger once from the fragment component. The
 * component manager is created lazily under a lock, getContext and onGetLayoutInflater hand out
 * the wrapped context, and ViewModel creation goes through Hilt's fragment factory.
 * initComponentContext must run before injection or before the context is returned, and both
 * onAttach overloads keep that order.
 */
package app.intro.language;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.BaseFragment;

import app.navigation.FragmentComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment;

import analytics.AnalyticsLogger;




public abstract class InjectableFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * When false, getContext returns null whenever the base fragment has no context.
     */
    public boolean contextAvailable;

    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectLanguageSelection();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built for one activity is reused on later attaches, so attaching to a
        // different activity is rejected instead of silently keeping the old component.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments " +
                "should not be retained.");
        initComponentContext();
        injectLanguageSelection();
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper, and later attaches reuse it.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectLanguageSelection() {
        // Both onAttach overloads call this method, so the flag makes injection happen only once.
        if (!injected) {
            // The cast requires this instance to be a LanguageSelectionFragment; any other
            // subclass fails here with a ClassCastException.
            injected = true;
            ((LanguageSelectionFragment) this).analyticsManager = (AnalyticsLogger) ((FragmentComponentImpl) generatedComponent()).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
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
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so that views inflated
        // through it can reach the fragment's component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
