/*
 * Either onAttach overload builds the context wrapper once through initComponentManager and then
 * runs injectFragment, which sets the analytics logger once. The logger comes from the component
 * that generatedComponent creates lazily under componentLock, reached through
 * AppComponentEntryPoint and AppComponent. getContext, the inflater and the view-model factory all
 * hand out objects tied to that component, and because these methods are final a subclass cannot
 * replace them.
 */
package app.galdemex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;

import com.taltevio.jde.samba.ui.screens.welcome.galdemex.GaldeMexModeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

// Hilt base for the machine setup mode screen; injects the fragment's dependencies on attach.
public abstract class GaldeMexModeHiltFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {
    /**
     * Created once by initComponentManager; the cast needs createContextWrapper to return a
     * FragmentContextWrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked check in generatedComponent sees only a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment so a repeated onAttach does not inject twice.
     */
    public boolean injectedFlag = false;
    /**
     * Result of isFragmentGetContextFixDisabled for the host context; false makes getContext
     * return null while super.getContext() is null.
     */
    public boolean parentContextAvailable;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContextWrapper = this.contextWrapper;
        boolean z = true;
        // An existing wrapper whose activity differs from this one signals re-attachment of a
        // retained fragment, which checkState rejects.
        if (componentContextWrapper != null && FragmentComponentManager.findActivity(componentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    public final void initComponentManager() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // super.getContext() is read directly because this class's getContext calls back into
            // this method.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host and with the fix enabled, returns null like a plain fragment; otherwise
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.parentContextAvailable) {
            return null;
        }
        initComponentManager();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner null check under componentLock keeps a second thread
        // from building another manager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater gives inflated views the component-bound context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory in Hilt's fragment factory, which is returned in its place.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The cast assumes this base class is only ever extended by GaldeMexModeFragment.
     */
    public final void injectFragment() {
        if (!this.injectedFlag) {
            // Set before the assignment, so a second call skips it; the assignment fails with
            // ClassCastException unless generatedComponent returns an AppComponentEntryPoint that
            // is also an AppComponent.
            this.injectedFlag = true;
            ((GaldeMexModeFragment) this).analyticsManager = (AnalyticsLogger) ((AppComponent) ((AppComponentEntryPoint) generatedComponent())).component.analyticsLoggerProvider.get();
        }
    }
}
