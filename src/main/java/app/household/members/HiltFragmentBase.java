/*
 * Wires Hilt injection into the fragment lifecycle. Attaching creates a context wrapper once and
 * then injects once, from a component built lazily under a lock. getContext, onGetLayoutInflater
 * and the view model factory all go through Hilt's wrappers, so inflated views and view models see
 * this fragment's component.
 */
package app.household.members;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import com.taltevio.jde.samba.ui.screens.joinhousehold.memberslist.MembersListFragment;
import app.navigation.FragmentComponentImpl;

public abstract class HiltFragmentBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentManager;
    public ContextWrapper componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Holds whether Hilt's getContext fix is disabled, as recorded when the wrapper is made;
     * getContext reads it to decide whether to return null.
     */
    public boolean injected;

    /**
     * Once set to true it stays true, so a second attach does not inject again.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // Rejects a second attach to a different Activity than the one the existing wrapper was
        // made for, since that wrapper is kept and reused.
        Preconditions.checkState(
                componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    public final void initComponentManager() {
        // Only the first call creates the wrapper and records the flag; later attaches reuse both.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once.
    public final void inject() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // The casts that follow assume this is a MembersListFragment and the component is a
            // FragmentComponentImpl; analyticsManager is filled from the singleton component's
            // provider.
            Object injector = generatedComponent();
            ((MembersListFragment) this).analyticsManager = (AnalyticsLogger) ((FragmentComponentImpl) injector).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking over a volatile field makes sure only one FragmentComponentManager is
        // ever built.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and the recorded flag is false; otherwise it
        // returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // The clone gets a wrapper context, so views inflated by this fragment resolve through its
        // Hilt component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }
}
