package app.brewing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k1_2;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;
import app.di.factory.FragmentComponent;
import com.google.android.play.core.review.ReviewManager;
import com.taltevio.jde.samba.ui.screens.brewingflow.result.BrewingResultFragment;

/**
 * Wires dependency injection into the fragment: it wraps the context and injects fields on first
 * attach.
 */
public abstract class BrewingResultFragmentBase<State, Event> extends BaseFragment<State, Event> implements uo.b_2 {
    public so.h_2 contextWrapper;
    public boolean contextReady;
    public volatile so.f_2 componentManager;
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
        so.h_2 contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity would keep a stale wrapper, so
        // attaching with a new activity fails here.
        ot.x_2.e(contextWrapper == null || so.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        // The wrapper is created once; later attaches keep it, which is why the activity check
        // above is needed.
        if (this.contextWrapper == null) {
            this.contextWrapper = new so.h_2(super.getContext(), this);
            this.contextReady = or.x_2.r(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so a second onAttach call does not inject the fields
        // again.
        if (!this.injected) {
            this.injected = true;
            BrewingResultFragment_GeneratedInjector injector = (BrewingResultFragment_GeneratedInjector) b();
            BrewingResultFragment fragment = (BrewingResultFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            fragment.analyticsLogger = (AnalyticsLogger) appComponent.analyticsLoggerProvider.get();
            fragment.reviewManager = (ReviewManager) appComponent.reviewManagerProvider.get();
        }
    }

    @Override
    public final Object b() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            // The volatile field with a second null check under the lock ensures only one
            // component manager is ever created.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new so.f_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Returns null only before the first attach; after that the wrapped context is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final k1_2 getDefaultViewModelProviderFactory() {
        return ot.i.o(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context, so view injection uses this fragment's
        // component.
        return inflater.cloneInContext(new so.h_2(inflater, this));
    }
}
