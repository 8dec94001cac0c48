/*
 * Hilt base for FlavourProfileDetailsFragment. On attach, it wraps the context in a component
 * context once and injects fields once through the generated component, which generatedComponent
 * builds lazily under a lock. getContext, the default view model factory and the layout inflater
 * route through that wrapper or factory.
 */
package app.flavour;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.taltevio.jde.samba.ui.screens.flavourprofile.FlavourProfileDetailsFragment;

import app.core.BaseFragment;

public abstract class HiltFlavourProfileFragmentBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    /**
     * Set from isFragmentGetContextFixDisabled; when true, getContext skips its null-before-attach
     * return.
     */
    public boolean contextReady;

    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock;
    public boolean injected;

    public HiltFlavourProfileFragmentBase() {

        lock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on first attach because componentContext is still null; a later attach to a
        // different activity fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Runs the field injection only once per instance
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The generated component must implement FlavourProfileDetailsFragmentInjector and
            // this must be a FlavourProfileDetailsFragment, or the casts throw ClassCastException.
            FlavourProfileDetailsFragmentInjector injector = (FlavourProfileDetailsFragmentInjector) this.generatedComponent();
            injector.injectFlavourProfileDetailsFragment((FlavourProfileDetailsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless contextReady is set; otherwise it returns the
        // wrapper, not the base context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component context, so views it inflates see that
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
