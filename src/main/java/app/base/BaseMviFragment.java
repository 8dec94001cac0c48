/*
 * Hooks a fragment into a Hilt fragment component and injects its analytics logger. Each onAttach
 * builds the component context wrapper once and then runs injection once. getContext then serves
 * that wrapper, and it is used when the layout inflater is cloned, while generatedComponent
 * creates the FragmentComponentManager lazily. The wrapper, the injected flag and the manager are
 * the shared state that these methods set and read. The default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.core.BaseFragment;
import app.di.factory.AppComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class BaseMviFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContextWrapper;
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
        ContextWrapper componentContextWrapper = this.componentContextWrapper;
        // A re-attach to a different activity than the one inside the cached wrapper fails this
        // check with the given message, because the wrapper is never rebuilt.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once, so a later attach keeps the first one.
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // contextInitialized stores whether Hilt's getContext fix is disabled, and getContext
            // reads it to decide whether to return null once the base context is gone.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so any later call skips injection, even one that
            // follows a throw below.
            this.injected = true;
            // The component must be both an AppComponentEntryPoint and an AppComponent, and this
            // fragment a UrlNavigationViewModelHolder, or these casts throw ClassCastException.
            AppComponentEntryPoint injector = (AppComponentEntryPoint) generatedComponent();
            ((UrlNavigationViewModelHolder) this).analyticsManager = (AnalyticsLogger) ((AppComponent) injector).component.analyticsLoggerProvider.get();
        }
    }

    @Override // app.component.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second null test under the lock stops two threads from each creating a manager.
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
        // Returns null only when the base context is null and the fix flag is false; otherwise it
        // makes sure the wrapper exists and returns it.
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
        // Each call wraps the inflater's own context, so views inflated here resolve against the
        // Hilt component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
