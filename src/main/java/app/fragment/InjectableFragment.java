/*
 * Adds Hilt injection to InspirationFragment. When either onAttach overload runs, the host context
 * is wrapped once, and the analytics logger is then injected a single time from the singleton
 * component. A lazily built component manager, guarded by a lock, backs generatedComponent.
 * getContext, onGetLayoutInflater and the default ViewModel factory all go through the wrapper, so
 * views and ViewModels see injected bindings.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.inspiration.InspirationFragment;

import app.core.BaseFragment;
import app.navigation.FragmentComponentImpl;


import dagger.hilt.android.flags.FragmentGetContextFix;

import analytics.AnalyticsLogger;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // The wrapper is tied to the first activity, so attaching to a different one would leave
        // it stale; the check throws instead.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    public final void initComponentContext() {
        // Only the first call creates the wrapper and reads the get-context-fix flag; later calls
        // keep both.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag stops a second injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            // The cast of this to InspirationFragment is valid only for that subclass; any other
            // subclass fails with ClassCastException.
            FragmentComponentImpl injector = (FragmentComponentImpl)generatedComponent();
            ((InspirationFragment)this).analyticsManager = (AnalyticsLogger)injector.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read plus a second check under the lock mean at most one manager is created
        // across threads.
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
        // Once detached, super.getContext() is null, and null is returned unless the fix is
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so views inflated here reach this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
