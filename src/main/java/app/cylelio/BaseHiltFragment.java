/*
 * Base fragment that adds Hilt injection to attach. Each onAttach overload builds the
 * component-aware context wrapper once and then injects once. getContext returns that shared
 * wrapper, while onGetLayoutInflater wraps each inflater in its own. generatedComponent lazily
 * creates a single FragmentComponentManager under a lock. Injection reads the analytics logger
 * from the component and stores it on the fragment, so initContext must run before inject, and the
 * fragment must stay tied to one activity.
 */
package app.cylelio;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;

import com.taltevio.jde.samba.ui.screens.cylelio.CyleLioFragment;

public abstract class BaseHiltFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set from FragmentGetContextFix. When true, getContext returns the wrapper even once the base
     * context is null.
     */
    public boolean hasCachedContext;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Guards inject so the analytics logger is fetched only on the first attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a fragment is re-attached to a different activity, it would keep a wrapper around the
        // old activity's context, so that case fails here at once.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    public final void initContext() {
        // Runs only once, so later attaches keep the first wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            hasCachedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to the drink details injector, so only CyleLioFragment
            // subclasses work.
            AppComponentEntryPoint injector = (AppComponentEntryPoint) generatedComponent();
            ((CyleLioFragment) this).analyticsManager = (AnalyticsLogger) ((AppComponent) injector).component.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads from creating two managers.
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
        // With no base context and the cached-context fix off, there is nothing to wrap, so null
        // is returned.
        if (super.getContext() == null && !hasCachedContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned with a fresh wrapper, so views inflated for this fragment get
        // the component-aware context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
