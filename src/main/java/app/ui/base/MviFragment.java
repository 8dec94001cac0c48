/*
 * Connects a fragment base class to Hilt's fragment component. On attach it creates a context
 * wrapper bound to this fragment, then fills the analytics logger field from the component's
 * singleton provider. The component manager is built lazily under a lock. The same wrapper backs
 * both getContext and the layout inflater. Both onAttach overloads call ensureContext before
 * injectFragment, because the injection lookup works through the component.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.navigation.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.warning.RenrovexWarningFragment;

public abstract class MviFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContext();
        injectFragment();
    }

    /**
     * Rejects a second attach to a different activity. componentContext is never cleared in this
     * class, so a wrapper from an earlier attach is compared against the new activity, and the
     * check fails with the given message.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContext();
        injectFragment();
    }

    /**
     * Builds the wrapper once from the base fragment's context; later calls do nothing. The flag
     * read from FragmentGetContextFix decides whether getContext may return null once the base
     * context is gone.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextCheckEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The injected flag makes the logger lookup happen once, even though both onAttach
        // overloads call this method.
        if (!injected) {
            injected = true;

            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) generatedComponent();

            // The logger is written straight into the subclass field
            ((BaseFragment<?, ?>) this).analyticsManager =
                    (AnalyticsLogger) fragmentComponent.singletonComponent.analyticsLoggerProvider.get();
        }
    }
    public ContextWrapper componentContext;
    public boolean contextCheckEnabled;
    /**
     * volatile so that the double-checked read in generatedComponent sees a fully built manager
     * when another thread created it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns null when the base context is null and contextCheckEnabled is false. Otherwise it
     * creates the wrapper if needed and returns it, even when the base context is no longer set.
     */
    @Override
    @CallSuper
    @Nullable
    public final Context getContext() {
        if (super.getContext() == null && !contextCheckEnabled) {
            return null;
        }

        ensureContext();
        return componentContext;
    }

    /**
     * Hands this fragment and the base factory to DefaultViewModelFactories, so view models come
     * from its fragment factory with the base factory passed as delegate.
     */
    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Cloning the inflater with a wrapper bound to this fragment lets views inflated through it
     * see that wrapper as their context.
     */
    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

}
