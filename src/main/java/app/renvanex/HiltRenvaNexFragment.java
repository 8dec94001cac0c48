package app.renvanex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;
import com.taltevio.jde.samba.ui.screens.renvanex.RenvaNexFragment;

/**
 * Hilt-style base that creates its component lazily and injects once on the first attach; the
 * Context getter is wrapped so injected views see the component context.
 */
public abstract class HiltRenvaNexFragment<State, Event> extends BaseFragment<State, Event> implements uo.b_2 {
    public so.h_2 componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContextFix;
    public volatile so.f_2 componentManagerImpl;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        so.h_2 componentContextWrapper = this.componentManager;
        // A retained fragment reattached to another activity would keep a wrapper around the old
        // one, so a different activity fails the check.
        ot.x_2.e(componentContextWrapper == null || so.f_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    public final void initComponentManager() {
        // The wrapper is created once and reused on later attaches.
        if (this.componentManager == null) {
            this.componentManager = new so.h_2(super.getContext(), this);
            this.disableGetContextFix = or.x_2.r(super.getContext());
        }
    }

    public final void injectFragment() {
        // Keeps the field from being overwritten when both attach callbacks run.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // This cast assumes the only concrete subclass is RenvaNexFragment; any other
        // subclass would throw ClassCastException here.
        FragmentComponent fragmentComponent = (FragmentComponent) b();
        ((RenvaNexFragment) this).analyticsLogger = (AnalyticsLogger) ((AppComponent) fragmentComponent).appComponent.analyticsLoggerProvider.get();
    }

    // Returns the generated component, creating its manager once under the lock.
    @Override
    public final Object b() {
        // Double-checked creation: the volatile field lets the fast path skip the lock, and the
        // second check stops two threads from both creating it.
        if (this.componentManagerImpl == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerImpl == null) {
                    this.componentManagerImpl = new so.f_2(this);
                }
            }
        }
        return this.componentManagerImpl.b();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach the base context is null; null is returned unless the flag chosen at first
        // attach says to hand out the wrapper anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ot.i.o(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper makes inflated views see the fragment's component
        // context.
        return onGetLayoutInflater.cloneInContext(new so.h_2(onGetLayoutInflater, this));
    }
}
