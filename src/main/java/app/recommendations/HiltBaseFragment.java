package app.recommendations;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;

import com.taltevio.jde.samba.ui.screens.shop.ShopFragment;

import ot.x_2;

import so.f_2;
import so.h_2;

import uo.b_2;

/**
 * The inject step casts this to ShopFragment, so ShopFragment is the only subclass this base can
 * serve without a ClassCastException.
 */
public abstract class HiltBaseFragment<State, Event> extends BaseFragment<State,Event> implements b_2 {
    public h_2 componentContextWrapper;
    public boolean disableGetContextFix;
    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean componentContextInjected = false;

    /**
     * Both onAttach overloads end in the same two steps: create the wrapper first, then inject.
     */
    @Override
    public final void onAttach(Context c) {
        super.onAttach(c);
        this.ensureContextWrapper();
        this.inject();
    }

    // Runs once and fills the fragment's injected fields from the component.
    public final void inject() {
        // The flag is set before the lookup, so a repeated onAttach call never injects a second
        // time.
        if (!this.componentContextInjected) {
            this.componentContextInjected = true;
            // This assumes the object returned by b() is both a ShopFragmentComponent and an
            // AppComponent. If it is not, attaching fails with a ClassCastException.
            ShopFragmentComponent contextComponent = (ShopFragmentComponent) this.b();
            ShopFragment castFragment = (ShopFragment) this;
            AppComponent appComponent = (AppComponent) contextComponent;
            castFragment.analyticsLogger = (AnalyticsLogger) appComponent.component.analyticsLoggerProvider.get();
        }
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object b() {
        // componentManager is volatile and is checked again inside the lock. This way two threads
        // racing here create only one manager, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2 componentContextWrapper = this.componentContextWrapper;
        // The wrapper outlives a single attach. A later attach is allowed only when it uses the
        // same Activity the existing wrapper holds.
        x_2.e(componentContextWrapper == null || f_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    public final void ensureContextWrapper() {
        // The wrapper and the flag are computed once, from the first non-null context. Later
        // attaches reuse them.
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new h_2(super.getContext(), this);
            this.disableGetContextFix = or.x_2.r(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached, this returns null unless the flag was set at wrapper
        // creation. With the flag set, it keeps returning the earlier wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through ot.i.o with this fragment, and its result replaces
        // the default.
        return ot.i.o(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new wrapper, so views inflated by this fragment receive
        // that wrapper as their context.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }
}
