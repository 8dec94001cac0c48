/*
 * Wires Hilt dependency injection into BaseFragment. onAttach wraps the host context in a Hilt
 * context wrapper, then injects fields once from a fragment component that is built on first use.
 * getContext, onGetLayoutInflater and the view-model factory all go through Hilt, so views and
 * view models see the injected graph. The component manager is created only once under a lock, and
 * the injected flag stops injection from repeating on later attach calls.
 */
package app.household;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.householdmemberdetails.HouseholdMemberDetailsFragment;


import app.core.BaseFragment;

import app.navigation.FragmentComponentImpl;




public abstract class BaseHiltFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    /**
     * Built on the first initContext call and reused after that; it stays null until the fragment
     * is first attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds whether Hilt's getContext fix is disabled for the base context; getContext reads it to
     * decide whether to return null when there is no base context.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to a different activity, because the stored wrapper was built
        // for the first one; the first attach passes because contextWrapper is still null.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    public final void initContext() {
        if (contextWrapper == null) {
            // The wrapper is built from the base context, so initContext must run after
            // super.onAttach has set that context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before the component is resolved, so if resolving throws, injection is
        // not tried again on a later attach.
        if (!this.injected) {
            this.injected = true;
            // The component is cast to FragmentComponentImpl and this to
            // HouseholdMemberDetailsFragment, so injection only works for that subclass; any other
            // subclass throws ClassCastException here.
            Object entryPoint = generatedComponent();
            ((HouseholdMemberDetailsFragment) this).analyticsManager = (AnalyticsLogger) ((FragmentComponentImpl) entryPoint).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lock on a volatile field ensures only one FragmentComponentManager is created,
        // even under concurrent calls.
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
        // Returns null only when there is no base context and contextReady is false; otherwise the
        // wrapper is created if needed and returned in place of the base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt wrapper so views inflated by this fragment resolve
        // against the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can receive
        // Hilt-injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
