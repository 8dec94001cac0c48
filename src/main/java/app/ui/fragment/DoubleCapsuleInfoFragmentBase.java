/*
 * Connects the double-capsule info fragment to Hilt. Attaching wraps the host context, injects
 * analyticsManager from the fragment component once, and makes getContext and the layout inflater
 * use the wrapper. The component manager is built lazily under a lock with a second check, and the
 * default view model factory is passed through Hilt's fragment factory. generatedComponent must
 * work before injection can succeed, and getContext depends on initContextIfNeeded having run.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.doublecapsuleinfo.DoubleCapsuleInfoFragment;

import app.core.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.navigation.FragmentComponentImpl;

/**
 * Only a DoubleCapsuleInfoFragment may extend this, because injectFragment casts this to that
 * type.
 */
public abstract class DoubleCapsuleInfoFragmentBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first check in generatedComponent is safe to read from any
     * thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards the single creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Created by the first initContextIfNeeded call and never replaced afterwards.
     */
    public ContextWrapper hiltContext;

    /**
     * Read from a Hilt flag when the wrapper is made; when it is true, getContext returns the
     * wrapper even with no base context.
     */
    public boolean hasInjectedContext;

    /**
     * Both onAttach overloads call injectFragment, and this flag keeps the injection to a single
     * run.
     */
    public boolean injected = false;

    /**
     * Repeating these calls from the Activity overload has no further effect, because each one
     * checks its own guard.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectFragment();
    }

    /**
     * Called when the fragment is attached to an activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = this.hiltContext;

        // Rejects a second attach to a different activity with IllegalStateException; the check
        // passes while hiltContext is still null.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();

    }

    /**
     * Only the first call, made while hiltContext is null, builds the wrapper and sets the flag.
     */
    public final void initContextIfNeeded() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is set before the component lookup, so a failed lookup is not retried on a
        // later attach.
        if (!injected) {
            injected = true;
            // Field injection from the fragment component
            FragmentComponentImpl componentHolder = (FragmentComponentImpl) generatedComponent();
            ((DoubleCapsuleInfoFragment) this).analyticsManager = (analytics.AnalyticsLogger) componentHolder.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    /**
     * Generated component
     */
    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once, guarded by the lock
        if (componentManager == null) {
            // Re-checked inside the lock so that only one manager is ever created.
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
        // Returns null only when both the base context is gone and the flag is false; otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        } else {
            initContextIfNeeded();
            return hiltContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater receive a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is handed to Hilt's fragment factory together with this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
