/*
 * Wires Hilt injection into a fragment. Both onAttach variants create a context wrapper once and
 * then inject a single time, guarded by the injected flag. generatedComponent lazily builds one
 * FragmentComponentManager under double-checked locking, and inject pulls the analytics logger
 * from its singleton component into the fragment. getContext, the view model factory and the
 * layout inflater each return a Hilt-aware version built from that setup.
 */
package app.cylelio.nav;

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


import com.taltevio.jde.samba.ui.screens.cylelio.changemachinebutton.ChangeMachineButtonFragment;

import app.core.BaseFragment;
import app.di.factory.AppComponent;
import app.navigation.FragmentComponentImpl;
import analytics.AnalyticsLogger;


public abstract class HiltBaseFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManagerImpl;
    /**
     * Lock for the one-time creation of componentManagerImpl. The field is volatile, so the
     * unlocked first read sees a fully built manager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // If a wrapper already exists, the new activity must be the one it was made for, or
        // checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        // Runs once. Later attaches keep the first wrapper and the first reading of the
        // get-context-fix flag.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag makes injection happen once, although both onAttach variants call it.
        if (!this.injected) {
            this.injected = true;
            // The casts require the component to be a FragmentComponentImpl and this fragment to
            // be a ChangeMachineButtonFragment, otherwise ClassCastException is thrown. The logger
            // comes from the singleton component's provider.
            AppComponentEntryPoint injector = (AppComponentEntryPoint) generatedComponent();
            ((ChangeMachineButtonFragment) this).analyticsManager = (AnalyticsLogger) ((FragmentComponentImpl) injector).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerImpl == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerImpl == null) {
                    this.componentManagerImpl = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerImpl.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless the fix is disabled. In that case the
        // wrapper is created or reused and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this fragment can be built through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context, so views inflated here get the Hilt context
        // just as getContext does.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
