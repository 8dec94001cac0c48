package app.ixrefen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.BaseFragment;
import app.navigation.AppComponent;
import app.ui.util.ContextUtils;

import com.taltevio.jde.samba.ui.screens.brewingflow.safety.IxreFenFragment;

import injection.HiltFragmentHelper;
import injection.Preconditions;
import managers.ComponentContextWrapper;
import managers.ComponentManager;
import components.GeneratedComponentManager;

/**
 * Fragment base that builds its component context on first attach and injects fields exactly once.
 */
public abstract class InjectedFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
    public volatile ComponentManager generatedComponentManager;
    public boolean injected = false;
    public boolean disableGetContext;
    public ComponentContextWrapper componentManager;
    /**
     * Guards lazy creation of the component manager in generatedComponent.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to another activity would keep a stale context, so the
        // check fails fast instead.
        ComponentContextWrapper componentContext = componentManager;
        Preconditions.checkState(
                componentContext == null
                        || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    public final void initComponentManager() {
        // Created once; later attaches reuse the same wrapper.
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting so that both onAttach overloads calling this inject only once.
            injected = true;
            // Field injection straight from the generated component.
            IxreFenFragmentInjector injector = (IxreFenFragmentInjector) generatedComponent();
            // Cast assumes every subclass is IxreFenFragment; any other subclass throws
            // ClassCastException here.
            final IxreFenFragment fragment = (IxreFenFragment) this;
            fragment.analyticsLogger = ((AppComponent) injector).component.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix is disabled, in which case the wrapper is
        // still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltFragmentHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component context so inflated views can see the injected
        // graph.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
