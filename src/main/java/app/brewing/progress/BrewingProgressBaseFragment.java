package app.brewing.progress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.BaseFragment;
import app.di.generated.ComponentHolder;

import com.taltevio.jde.samba.ui.screens.brewingflow.progress.BrewingProgressFragment;

/**
 * Base for BrewingProgressFragment that wires its context, layout inflater and view-model factory
 * to the generated component.
 */
public abstract class BrewingProgressBaseFragment<State, Event> extends BaseFragment<State, Event> implements uo.b_2 {
    public so.h_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextDisabled;
    public volatile so.f_2 generatedComponentManager;
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean attachedToSameActivity;
        super.onAttach(activity);
        // A later attach must be to the same activity as the first; a retained fragment seen again
        // under a new activity fails this check.
        if (this.componentManager == null || so.f_2.c(this.componentManager) == activity) {
            attachedToSameActivity = true;
        } else {
            attachedToSameActivity = false;
        }
        ot.x_2.e(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    /**
     * Builds the wrapped context only once; later calls and both onAttach overloads reuse it.
     */
    public final void initContext() {
        if (this.componentManager == null) {
            this.componentManager = new so.h_2(super.getContext(), this);
            this.contextDisabled = or.x_2.r(super.getContext());
        }
    }

    // Resolves the fragment's dependencies from the generated component on first attach.
    public final void injectOnce() {
        // The flag stops onAttach(Context) and onAttach(Activity), both called on some platform
        // versions, from injecting twice.
        if (!this.injected) {
            this.injected = true;
            // The cast to BrewingProgressFragment assumes this is the only subclass.
            BrewingProgressFragmentInjector injector = (BrewingProgressFragmentInjector) b();
            ((BrewingProgressFragment) this).analyticsLogger = ((ComponentHolder) injector).appComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking; the volatile field makes the object built under the lock visible
        // to threads that skip it.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new so.f_2(this);
                }
            }
        }
        return this.generatedComponentManager.b();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless contextDisabled allows falling through to the wrapped
        // context.
        if (super.getContext() == null && !this.contextDisabled) {
            return null;
        }
        initContext();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ot.i.o(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context so views it inflates see the same
        // component context.
        return result.cloneInContext(new so.h_2(result, this));
    }
}
