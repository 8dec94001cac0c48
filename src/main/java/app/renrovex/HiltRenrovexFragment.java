package app.renrovex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k1_2;

import analytics.AnalyticsLogger;

import app.core.BaseFragment;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment;

import app.navigation.AppComponent;

import so.f_2;
import so.h_2;

import uo.b_2;

/**
 * Base fragment that builds its dependency component lazily and injects the renrovex progress
 * fragment once per instance.
 */
public abstract class HiltRenrovexFragment<State, Event> extends BaseFragment<State, Event> implements b_2 {
    public h_2 componentManager;
    public boolean injected;
    public volatile f_2 componentManagerImpl = null;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 componentContextWrapper = this.componentManager;
        // A second attach with a different activity fails here, since the wrapped context already
        // points at the first one.
        ot.x_2.e(componentContextWrapper == null || f_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new h_2(context, this);
            // Records whether the host context allows injection; getContext uses this to decide
            // whether to return null before attach.
            this.injected = or.x_2.r(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so a repeated onAttach never injects twice.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            RenrovexPhaseProgressFragmentInjector renrovexPhaseProgressFragmentInjector = (RenrovexPhaseProgressFragmentInjector) b();
            // The cast means only a RenrovexPhaseProgressFragment may extend this class; any other
            // subclass throws ClassCastException.
            RenrovexPhaseProgressFragment renrovexPhaseProgressFragment = (RenrovexPhaseProgressFragment) this;
            AppComponent appComponent = (AppComponent) renrovexPhaseProgressFragmentInjector;
            renrovexPhaseProgressFragment.analytics = (AnalyticsLogger) appComponent.component.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field plus the lock ensure only one component
        // manager is ever created.
        if (this.componentManagerImpl == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerImpl == null) {
                    this.componentManagerImpl = new f_2(this);
                }
            }
        }
        return this.componentManagerImpl.b();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach there is no context to wrap, so null is returned, as the framework
        // expects.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final k1_2 getDefaultViewModelProviderFactory() {
        return ot.i.o(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around the wrapped context so that inflated views resolve the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new h_2(onGetLayoutInflater, this));
    }
}
