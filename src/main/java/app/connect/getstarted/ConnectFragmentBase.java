/*
 * Hilt base for ConnectGetStartedFragment: on attach it wraps the host context for the fragment
 * component and injects the analytics logger once. generatedComponent lazily builds a
 * FragmentComponentManager under a lock, initializeComponentContext builds the wrapper on first
 * need, and inject casts this to the concrete fragment and reads the logger from the app
 * component. Both onAttach overloads run initializeComponentContext before inject, and getContext
 * and onGetLayoutInflater hand out wrapped contexts rather than the host's own.
 */
package app.connect.getstarted;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.BaseFragment;
import app.di.factory.AppComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.taltevio.jde.samba.ui.screens.welcome.getstarted.ConnectGetStartedFragment;




public abstract class ConnectFragmentBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {

    public final Object componentManagerLock = new Object();

    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager created on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the fix flag is disabled, in which case the
        // wrapper built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContextWrapper = componentContext;
        // An existing wrapper must belong to this same activity; attaching a second time to a
        // different activity fails the check.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context tied to this fragment's component instead of the plain host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built, so the flag reflects the first host
            // context for the fragment's lifetime.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (injected) {
            return;
        }
        // Set before the component lookup, so later attaches skip injection even if that lookup
        // throws.
        injected = true;
        // The entry point is cast on to AppComponent, whose analytics logger provider supplies the
        // fragment's analyticsManager.
        AppComponentEntryPoint connectGetStartedEntryPoint = (AppComponentEntryPoint) generatedComponent();
        ((ConnectGetStartedFragment) this).analyticsManager = (AnalyticsLogger) ((AppComponent) connectGetStartedEntryPoint).component.analyticsLoggerProvider.get();
    }
}
