/*
 * Adds Hilt injection to a fragment. On attach it wraps the host context in a Hilt context
 * wrapper, then injects once from a fragment component that is created lazily. getContext and the
 * layout inflater hand out the wrapped context, and the default view-model factory is routed
 * through Hilt's fragment factory. The component manager is created once under a lock. The wrapper
 * and the injection flag are set on the first attach and are not reset.
 */
package app.solnotro;

import android.content.ContextWrapper;
import dagger.hilt.android.components.FragmentComponent;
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
import app.navigation.FragmentComponentImpl;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.result.RenrovexPhaseResultFragment;

/**
 * Wires Hilt injection into the fragment. injectIfNeeded casts to RenrovexPhaseResultFragment, so
 * only that subclass can be injected.
 */
public abstract class HiltFragmentBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManagerLazy;
    /**
     * Records whether Hilt's getContext fix is disabled for the host context. When true,
     * getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    public boolean injected;
    /**
     * Guards injectIfNeeded, so the two onAttach overloads inject at most once between them.
     */
    public boolean injectedFlag = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        ContextWrapper componentManager2 = this.componentManager;
        // A repeat attach passes only if no wrapper exists yet or the wrapper was built around
        // this same activity. Any other activity fails the check, because the wrapper is never
        // rebuilt.
        if (componentManager2 == null || FragmentComponentManager.findActivity(componentManager2) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        injectIfNeeded();
    }

    public final void initializeComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is evaluated once, together with the wrapper, from the context seen on the
            // first attach.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Pulls the analytics logger from the singleton component. The cast ties this method
            // to FragmentComponentImpl as the concrete component type.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            ((RenrovexPhaseResultFragment) this).analyticsManager = (AnalyticsLogger) ((FragmentComponentImpl) fragmentComponent).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field ensures only one FragmentComponentManager is ever
        // created across threads.
        if (this.componentManagerLazy == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerLazy == null) {
                    this.componentManagerLazy = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerLazy.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the fix is enabled, the fragment reports no context
        // instead of an old wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, so injected view models are created by Hilt
        // and the others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
