/*
 * Gives a fragment a context wrapper tied to its Hilt component and performs one-time field
 * injection on attach. Both onAttach overloads build the wrapper first and then inject, and the
 * injected flag turns the second call into a no-op. The component manager is created lazily on the
 * first generatedComponent() call. getContext, the view-model factory and the layout inflater all
 * route through Hilt helpers.
 */
package app.capsule;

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

import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment;


// Hilt fragment base: wraps the context with the component and injects CapsuleDetailsFragment once.
public abstract class InjectableFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Guards injectFragment so that the analytics field is assigned once, even though both
     * onAttach variants call it.
     */
    public boolean injected;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper has to exist before injection, which resolves the component through
        // generatedComponent().
        initializeContext();
        injectFragment();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context currentContext = componentContext;
        // A second attach to a different activity throws IllegalStateException with this message.
        // The first attach, when componentContext is still null, passes, and so does a re-attach
        // to the same activity.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    public final void initializeContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Read once, together with the wrapper. getContext uses it to decide whether a
            // detached fragment returns null.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent();
            // This cast succeeds only when the concrete fragment is a CapsuleDetailsFragment; any
            // other subclass throws ClassCastException here.
            CapsuleDetailsFragment capsuleDetailsFragment = (CapsuleDetailsFragment) this;
            capsuleDetailsFragment.analyticsManager = (AnalyticsLogger) fragmentComponent.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking keeps creation to a single FragmentComponentManager even when several threads call
            // generatedComponent() at the same time.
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
        // When super.getContext() is null and the fix is not disabled, this returns null, as a
        // detached fragment would. Otherwise it creates the wrapper if needed and returns it.
        if (super.getContext() == null && !disableGetContext) return null;
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context lets views inflated by this fragment reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
