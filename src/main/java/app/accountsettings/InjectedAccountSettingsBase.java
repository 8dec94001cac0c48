/*
 * Hilt base for AccountSettingsFragment that wraps its context for the fragment's dependency
 * component and injects the analytics logger once. Either onAttach overload creates the context
 * wrapper if it is absent, then injects. Injection reads the logger from the singleton component,
 * reached through generatedComponent, which builds its FragmentComponentManager lazily under a
 * lock. getContext, the layout inflater and the default view-model factory all go through that
 * same component.
 */
package app.accountsettings;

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

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import com.taltevio.jde.samba.ui.screens.settings.accountsettings.AccountSettingsFragment;
import app.core.BaseFragment;
import app.navigation.FragmentComponentImpl;

public abstract class InjectedAccountSettingsBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    /**
     * Built once, lazily, by generatedComponent; it is volatile so the unlocked first check sees a
     * fully set reference.
     */
    public volatile FragmentComponentManager activityComponentManager;
    public boolean disableFragmentGetContext;
    /**
     * Wrapper returned by getContext. It stays set after the first attach, and the
     * onAttach(Activity) check relies on that.
     */
    public ContextWrapper fragmentComponentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.fragmentComponentManager;
        // Fails when a wrapper from an earlier attach belongs to a different activity, because
        // objects injected then are not injected again.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectFragment();
    }

    public final void initComponentManager() {
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableFragmentGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before the lookup, so later onAttach calls skip injection. The cast that follows
            // requires this instance to be an AccountSettingsFragment, otherwise it throws
            // ClassCastException.
            this.injected = true;
            ((AccountSettingsFragment) this).analyticsManager = (AnalyticsLogger) ((FragmentComponentImpl) generatedComponent()).singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached with the fix enabled, returns null. With the fix disabled, falls through
        // and returns the wrapper, creating it if none exists yet.
        if (super.getContext() == null && !this.disableFragmentGetContext) {
            return null;
        }
        initComponentManager();
        return this.fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so that Hilt can supply view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
