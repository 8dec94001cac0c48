/*
 * Hilt fragment plumbing for SpecialRecipesFragment. On attach it wraps the host context for the
 * fragment component and injects the analytics logger from the singleton component, each once per
 * fragment instance. The component manager is built lazily and serves injection, and getContext
 * hands out the wrapper. Every lifecycle override is final, so subclasses cannot change this
 * order.
 */
package inspiration.specialrecipes;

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
import app.navigation.FragmentComponentImpl;

public abstract class ComponentFragmentBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    /**
     * Holds whether Hilt's getContext fix is disabled; when true, getContext keeps returning the
     * wrapper after the host context is null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to another activity fails here, since the wrapper and the injected objects
        // belong to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Reads super.getContext, because the overridden getContext would call back into this
            // method and recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a call from the other onAttach overload does not inject a
            // second time.
            this.injected = true;
            // Requires the concrete fragment to be SpecialRecipesFragment, or the cast on the next
            // step throws ClassCastException.
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            ((SpecialRecipesFragment) this).analyticsManager = (AnalyticsLogger) injector.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null rather than a stale wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
