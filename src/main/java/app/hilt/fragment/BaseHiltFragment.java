/*
 * Connects a fragment to Hilt's dependency graph. On attach it builds a context wrapper once, then
 * obtains the fragment component and assigns the analytics logger from its singleton component.
 * getContext and onGetLayoutInflater return contexts wrapped by FragmentComponentManager instead
 * of the raw host context. The default ViewModel factory is routed through Hilt's fragment
 * factory.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import android.content.ContextWrapper;

import app.navigation.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.taltevio.jde.samba.ui.screens.joinhousehold.success.CreateMemberProfileSuccessFragment;

// Hilt scaffold: wraps the fragment context, lazily builds the component and injects once.
public abstract class BaseHiltFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    /**
     * Wrapped context that getContext returns. It is null until initializeContext first runs and
     * is never replaced after that.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Volatile so that a thread reading it outside the lock in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentImpl;
    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so injection happens once, even though the two onAttach overloads can
     * both run for one attach.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, because super.getContext() is null until the fragment is
        // attached.
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet, or when the existing wrapper belongs to this same
        // activity; attaching to a different activity throws.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    public final void initializeContext() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, together with the wrapper; getContext uses it to decide what a detached
            // fragment returns.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before the lookup, so a failure during injection is not retried on a later
            // attach.
            injected = true;
            Object injector = generatedComponent();
            ((CreateMemberProfileSuccessFragment) this).analyticsManager =
                    (AnalyticsLogger) ((FragmentComponentImpl) injector).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager.
        if (this.componentImpl == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (this.componentImpl == null) {
                    this.componentImpl = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentImpl.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the host context is gone and the fix is not disabled, null is returned. Otherwise
        // the wrapper is created if needed and returned, even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's DefaultViewModelFactories, which builds the
        // factory this fragment actually uses.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a new wrapper made from it, so inflated views get the wrapped
        // context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
