/*
 * Ties a fragment to Hilt: on attach it builds one component context wrapper and injects the
 * analytics logger exactly once. generatedComponent lazily creates the FragmentComponentManager
 * that injection and the wrapper rely on. getContext and the cloned layout inflater both hand out
 * the wrapper, and the default ViewModel factory passes through Hilt's fragment factory. The
 * wrapper, the manager and the injected flag are the state shared across these calls.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.countryandlanguageselection.countryselection.CountrySelectionFragment;

import analytics.AnalyticsLogger;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.core.BaseFragment;


public abstract class BaseInjectedFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;
    public boolean contextInitialized;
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
        ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.componentContextWrapper;
        // Throws with the given message if the cached wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        // The wrapper is created on the first call only; later calls reuse it.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            // The cast needs createContextWrapper to return a FragmentContextWrapper.
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The stored flag tells getContext whether to keep returning the wrapper after the
            // base context becomes null.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marked before the lookup, so injection is never attempted twice, even if this
            // attempt throws.
            this.injected = true;
            // The component must be a FragmentComponentImpl and this fragment a
            // CountrySelectionFragment, or a cast throws ClassCastException; the logger comes from
            // the singletonComponent.
            FragmentComponentImpl injector = (FragmentComponentImpl) generatedComponent();
            ((CountrySelectionFragment) this).analyticsManager = (AnalyticsLogger) injector.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override // app.component.GeneratedComponentManager
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager exists, and the re-check inside the
        // lock stops a second manager from being built.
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
        // Gives null only if the base context is null and the flag is false; otherwise it returns
        // the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapper of its own context, so views inflated here see the
        // component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
