package app.capsule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;

import com.taltevio.jde.samba.ui.screens.capsuledetails.CapsuleDetailsFragment;

import ot.i;
import ot.x_2;
import so.f_2;
import so.h_2;
import uo.b_2;

// Hilt fragment base: wraps the context with the component and injects CapsuleDetailsFragment once.
public abstract class InjectableFragment<State, Event> extends BaseFragment<State, Event> implements b_2 {
    /**
     * Volatile so the double-checked creation in b() publishes a fully built manager to other
     * threads.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Created once from the first non-null base context and kept for the fragment's lifetime; the
     * multiple-attach check compares against it.
     */
    public h_2 componentContext;
    public boolean disableGetContext;
    /**
     * Once true, injectFragment does nothing, so repeated attaches do not replace the injected
     * field.
     */
    public boolean injected;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper has to exist before injection, which resolves the component through
        // b().
        initializeContext();
        injectFragment();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context currentContext = componentContext;
        // Allowed only when this is the first attach or the activity matches the one behind the
        // stored context; a retained fragment re-attached to a new activity fails here.
        x_2.e(currentContext == null || f_2.c(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    public final void initializeContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = new h_2(superContext, this);
            // Taken from the context present at first initialisation and never updated afterwards.
            disableGetContext = or.x_2.r(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) b();
            // This cast requires every concrete subclass to be CapsuleDetailsFragment; any other
            // subclass throws ClassCastException on attach.
            CapsuleDetailsFragment capsuleDetailsFragment = (CapsuleDetailsFragment) this;
            AppComponent appComponent = (AppComponent) fragmentComponent;
            capsuleDetailsFragment.analyticsLogger = (AnalyticsLogger) appComponent.component.bindAnalyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            // Double-checked locking keeps creation to a single f_2 even when several threads call
            // b() at the same time.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless disableGetContext was set at initialisation, in
        // which case the cached wrapper is returned anyway.
        if (super.getContext() == null && !disableGetContext) return null;
        initializeContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return i.o(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the component-wrapping context, so views inflated from it can reach
        // this fragment's component.
        return inflater.cloneInContext(new h_2(inflater, this));
    }
}
