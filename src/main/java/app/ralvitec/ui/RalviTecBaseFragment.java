/*
 * Base fragment that wraps the fragment context, injects the analytics logger and supplies Hilt's
 * view-model factory. Both onAttach overloads call ensureContext before inject. inject needs
 * generatedComponent, whose FragmentComponentManager is created on first use under componentLock.
 * contextWrapper, contextRetained and injectionDone are written once and reused, so a later attach
 * keeps the first wrapper and skips a second injection. getContext and onGetLayoutInflater return
 * wrappers built for this fragment.
 */
package app.ralvitec.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.navigation.FragmentComponentImpl;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.RalviTecFragment;

public abstract class RalviTecBaseFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean contextRetained;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper localWrapper = this.contextWrapper;
        // A repeat attach passes only when it targets the same activity the existing wrapper was
        // built on. A first attach has no wrapper, so it always passes.
        Preconditions.checkState(
                localWrapper == null || FragmentComponentManager.findActivity(localWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    public final void ensureContext() {
        // Runs only while contextWrapper is null, so the wrapper and contextRetained are computed
        // once per fragment instance.
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag keeps injection to a single run across both onAttach paths and any repeated
        // attach.
        if (!injectionDone) {
            injectionDone = true;
            // The casts assume the component is Hilt's fragment component and this fragment is a
            // RalviTecFragment; any other subclass fails here with ClassCastException.
            FragmentComponentImpl entry = (FragmentComponentImpl) generatedComponent();
            ((RalviTecFragment) this).analyticsManager =
                    (AnalyticsLogger) entry.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Component manager is created lazily with double-checked locking.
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
        // Once detached, the base context is null. Unless contextRetained is set, this returns
        // null rather than the old wrapper.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Cloning into a fragment-bound wrapper gives inflated views that wrapper as their
        // context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

}
