/*
 * Sets up Hilt injection for the dashboard fragment. On attach it wraps the host context in a
 * fragment component context, then injects the analytics logger into the DashboardFragment
 * subclass once. The component manager is created lazily under a lock. getContext and the layout
 * inflater both hand out the wrapped context, and the view model factory is obtained through
 * DefaultViewModelFactories.
 */
package dashboard;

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





import com.taltevio.jde.samba.ui.screens.dashboard.DashboardFragment;

public abstract class BaseDashboardFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
    /**
     * Wrapped context created once by initComponent and returned by getContext.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes the manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    public boolean componentReady = false;

    /**
     * Result of the getContext fix check; when false, getContext returns null once the base
     * context is gone.
     */
    public boolean injected;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        injectFragment();
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // A second attach is allowed only if it targets the same activity as the existing wrapper.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        injectFragment();
    }

    public final void initComponent() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!this.componentReady) {
            this.componentReady = true;
            // The casts require this instance to be a DashboardFragment whose component is a
            // FragmentComponentImpl; otherwise they throw ClassCastException.
            DashboardFragmentInjector injector = (DashboardFragmentInjector) generatedComponent();
            ((DashboardFragment) this).analyticsManager = (AnalyticsLogger) ((FragmentComponentImpl) injector).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponent();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see the Hilt-wrapped context.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
}
