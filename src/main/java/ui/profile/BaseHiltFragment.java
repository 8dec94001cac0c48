/*
 * Provides Hilt wiring for fragments. It creates the component manager on first use, wraps the
 * attach context so lookups go through that manager, and injects members once per instance. Both
 * onAttach overloads set up the context wrapper before injecting. getContext, the layout inflater
 * and the default view model factory all go through the same manager. Injection casts this to
 * EditProfileFragment and fills its analyticsManager from the singleton component's provider.
 */
package ui.profile;

import android.app.Activity;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;

import app.core.BaseFragment;

import com.taltevio.jde.samba.ui.screens.settings.accountsettings.edithouseholdmemberprofile.EditProfileFragment;

import app.navigation.FragmentComponentImpl;

public abstract class BaseHiltFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    /**
     * Created once by initContext from the host context and returned by getContext after that.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in generatedComponent() never hands out a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards injectMembers so that repeated attaches do not inject twice; nothing shown here
     * resets it.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Set by initContext from FragmentGetContextFix. When it is true, getContext keeps returning
     * the wrapper even after the host context is gone.
     */
    public boolean retainsContext = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null once the host context is gone, unless retainsContext is set. In that case
        // initContext does nothing, because the wrapper already exists, and the old wrapper is
        // returned.
        if (super.getContext() == null && !this.retainsContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass with Hilt's fragment factory, so view
        // models for this fragment are created through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater userLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment
        // receive that context.
        return userLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(userLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity. The first attach always passes because
        // the wrapper is still null at that point.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    /**
     * Only the first call, while the wrapper is null, builds the wrapper and reads the flag; later
     * calls change nothing.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the raw host context, not from the wrapper just created.
            this.retainsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // The flag is set before the component lookup, so if the lookup throws, a later attach
        // will not try again.
        if (!this.injected) {
            this.injected = true;
            // This may create the component manager through the lazy path in generatedComponent.
            Object injector = generatedComponent();
            ((EditProfileFragment) this).analyticsManager = (AnalyticsLogger) ((FragmentComponentImpl) injector).singletonComponent.analyticsLoggerProvider.get();
        }
    }
}
