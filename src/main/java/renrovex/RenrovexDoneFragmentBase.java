/*
 * Hilt plumbing for RenrovexFlowDoneFragment. The first attach wraps the host context and injects
 * the analytics logger, and the component manager is built lazily under a lock. The wrapped
 * context is what getContext() returns and what inflated views receive.
 */
package renrovex;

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

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.done.RenrovexFlowDoneFragment;


import app.core.BaseFragment;

import app.navigation.FragmentComponentImpl;




/**
 * Hilt base for RenrovexFlowDoneFragment, set up the same way as the other fragment bases: lazy
 * component, wrapped context, one-time field injection.
 */
public abstract class RenrovexDoneFragmentBase<State, Event> extends BaseFragment<State, Event>
        implements GeneratedComponentManager<Object> {

    /**
     * Holds the context wrapper made by injectContext() and is null before the first attach. A
     * non-null value marks the context as set up.
     */
    public ContextWrapper componentManager;

    public final Object componentLock = new Object();

    /**
     * The FragmentComponentManager, built on the first generatedComponent() call. It is volatile
     * so the unlocked null check sees a fully published value.
     */
    public volatile FragmentComponentManager generatedComponent;

    /**
     * contextReady is true when Hilt's getContext fix is disabled. injected is set once and never
     * cleared.
     */
    public boolean contextReady, injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Rejects a second attach to a different activity, because the wrapper and the injected
        // logger were made for the first one.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        injectContext();
        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        injectFields();
    }

    public final void injectContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the unwrapped host context at wrap time, so later attaches do not update
            // it.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injected) {
            // Set before the component is fetched, so the second onAttach overload returns at
            // once.
            injected = true;
            Object component = generatedComponent();

            FragmentComponentImpl appComponent = (FragmentComponentImpl) component;
            ((RenrovexFlowDoneFragment) this).analyticsManager =
                    (AnalyticsLogger) appComponent.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so that two threads cannot each build a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When detached with the fix enabled, this returns null. Otherwise the wrapper is made on
        // demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        injectContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
