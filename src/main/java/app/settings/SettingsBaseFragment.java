/*
 * Hilt base for SettingsFragment. On attach, it wraps the fragment's context in a component
 * context and then injects the analytics logger once. ensureComponentManager builds that wrapper
 * the first time it is needed, and getContext and onGetLayoutInflater hand it out.
 * generatedComponent lazily creates the FragmentComponentManager, which inject reads the logger
 * from. Both onAttach overloads run the same two steps in the same order. The componentManager and
 * injectionDone fields keep either step from running twice.
 */
package app.settings;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.settings.SettingsFragment;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.di.factory.AppComponent;

public abstract class SettingsBaseFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    /**
     * The wrapped context: null until ensureComponentManager first runs, and never reset here.
     */
    public ContextWrapper componentManager;
    public boolean injectionDone;
    /**
     * Read from FragmentGetContextFix; when true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean hasParentContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object lock = new Object();

    public SettingsBaseFragment() {
        injectionDone = false;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // The wrapper is tied to the first activity, so attaching again to a different activity
        // fails this check.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager(){
        if(componentManager == null){
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The cast below requires this to be a SettingsFragment; any other subclass fails with
        // ClassCastException.
        if (!injectionDone) {
            // The flag is set before the lookup, so if both onAttach overloads run, injection
            // still happens only once.
            injectionDone = true;
            ((SettingsFragment) this).analyticsManager = (AnalyticsLogger) ((AppComponent) ((AppComponentEntryPoint) generatedComponent())).component.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, with the volatile field, creates the FragmentComponentManager only once.
        if (generatedComponentManager == null) {
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null once super.getContext() is gone, unless the fix flag is set; otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models created here can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapper bound to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
