package inspiration.specialrecipes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k1_2;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.FragmentComponent;

/**
 * Same injection wiring as the brewing result base, but SpecialRecipesFragment gets only the
 * analytics logger.
 */
public abstract class ComponentFragmentBase<State, Event> extends BaseFragment<State, Event> implements uo.b_2 {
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
        // Attaching to a different activity than the one already wrapped fails this check.
        ot.x_2.e(contextWrapper == null || so.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new so.h_2(super.getContext(), this);
            this.contextReady = or.x_2.r(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // The flag is set first so that repeated attaches inject only once.
        if (!this.injected) {
            this.injected = true;
            SpecialRecipesFragment_GeneratedInjector injector = (SpecialRecipesFragment_GeneratedInjector) b();
            ((SpecialRecipesFragment) this).analyticsLogger = (AnalyticsLogger) ((FragmentComponent) injector).appComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object b() {
        // Lazily create the component manager once, guarded by double-checked locking
        if (this.componentManager == null) {
            // Double-checked locking on a volatile field creates the manager once across threads.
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
        // Returns null only when no context was ever attached.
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
        return inflater.cloneInContext(new so.h_2(inflater, this));
    }
}
