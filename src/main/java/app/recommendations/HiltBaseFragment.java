/*
 * Ties a dependency-injection component to this fragment's lifecycle and injects the fragment's
 * fields from it. Each onAttach overload first builds a wrapped context through
 * FragmentComponentManager and then calls inject, which casts the component and this fragment to
 * fixed types and sets the analytics logger once. generatedComponent creates the component manager
 * lazily under componentLock. getContext and onGetLayoutInflater hand out wrapped contexts instead
 * of the plain host ones, and getDefaultViewModelProviderFactory routes the view model factory
 * through the component as well.
 */
package app.recommendations;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import analytics.AnalyticsLogger;
import app.navigation.FragmentComponentImpl;
import screencontent.ScreenContentFragment;

import com.taltevio.jde.samba.ui.screens.shop.ShopFragment;




public abstract class HiltBaseFragment<State, Event> extends ScreenContentFragment<State,Event> implements GeneratedComponentManager {
    /**
     * Built at most once in ensureContextWrapper and reused after that. onAttach(Activity) also
     * reads it to tell whether an earlier attach already happened.
     */
    public ContextWrapper componentContextWrapper;
    /**
     * Read from the same base context at the moment the wrapper is built, and never changed
     * afterwards. getContext uses it to decide whether to return null when there is no base
     * context.
     */
    public boolean disableGetContextFix;
    /**
     * volatile is needed for the double-checked locking in generatedComponent, so that a thread
     * which skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager; reads after creation do not take this lock.
     */
    public final Object componentLock = new Object();

    /**
     * Both onAttach overloads call inject, so this flag keeps the injection body from running a
     * second time.
     */
    public boolean componentContextInjected = false;

    @Override
    public final void onAttach(Context c) {
        // The base attach runs first. The wrapper and the injection then follow in this order on
        // every attach.
        super.onAttach(c);
        this.ensureContextWrapper();
        this.inject();
    }

    // Runs once and fills the fragment's injected fields from the component.
    public final void inject() {
        if (!this.componentContextInjected) {
            // The flag is set before the casts. If a cast throws, a later call will not retry the
            // injection.
            this.componentContextInjected = true;
            // This assumes the object returned by generatedComponent() is both a ShopFragmentComponent and an
            // AppComponent. If it is not, attaching fails with a ClassCastException.
            FragmentComponentImpl contextComponent = (FragmentComponentImpl) generatedComponent();
            // Any subclass other than ShopFragment fails here with a ClassCastException on its
            // first attach.
            ShopFragment castFragment = (ShopFragment) this;
            // The provider is asked for a logger only on this first injection, so the fragment
            // keeps that one instance for its lifetime.
            castFragment.analyticsManager = (AnalyticsLogger) contextComponent.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists. The second check inside the lock
        // stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call goes to the manager, so callers get whatever component the manager holds.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContextWrapper;
        // The check passes when there is no wrapper yet, or when the wrapper resolves to this same
        // activity. Attaching again to a different activity fails the check with this message.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            // This uses super.getContext() because the overridden getContext calls
            // ensureContextWrapper. Calling it here would recurse before the wrapper exists.
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Base context null with the flag false returns null. Base context null with the flag true
        // falls through and returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.o with this fragment, and its result replaces
        // the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater with a wrapper built around it. Views inflated
        // through it therefore see the component-aware context instead of the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
