package app.intro.language;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.BaseFragment;

import app.di.factory.AppComponent;

import app.ui.util.ContextUtils;

import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.languageselection.LanguageSelectionFragment;

import analytics.AnalyticsLogger;

import support.HiltFragmentHelper;
import support.Preconditions;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import components.GeneratedComponentManager;

/**
 * Lazily builds the dependency component and injects the language selection fragment once, on
 * whichever onAttach runs.
 */
public abstract class InjectableFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {

    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean contextAvailable;

    public boolean injected = false;

    public ComponentContextWrapper componentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectLanguageSelection();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to another activity would keep a wrapper bound to the
        // old one, so that case fails fast.
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments " +
                "should not be retained.");
        initComponentContext();
        injectLanguageSelection();
    }

    public final void initComponentContext() {
        // The wrapper is created once; later attaches to the same activity reuse it.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextAvailable = ContextUtils.isContextAvailable(super.getContext());
        }
    }

    public final void injectLanguageSelection() {
        if (!injected) {
            // The flag is set before the lookup so both onAttach overloads, when both run, inject
            // only once.
            injected = true;
            ((LanguageSelectionFragment) this).analyticsManager = (AnalyticsLogger) ((AppComponent) ((LanguageSelectionComponent) generatedComponent())).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile so another thread never sees a partly
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment the base context is null, and null is returned unless a context was
        // seen at first init.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltFragmentHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component wrapper so inflated views can resolve injected
        // dependencies.
        return superInflater.cloneInContext(new ComponentContextWrapper(superInflater, this));
    }
}
