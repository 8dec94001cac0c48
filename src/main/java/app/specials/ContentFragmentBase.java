package app.specials;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;



import app.core.BaseFragment;

import app.navigation.FragmentComponentImpl;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base for {@link SpecialsFragment}.
 * Handles context wrapping and dependency injection setup.
 *
 * @param <State> The type representing the UI state for this fragment
 * @param <Event> The type representing user interaction events for this fragment
 */
public abstract class ContentFragmentBase<State, Event> extends BaseFragment<State, Event>
        implements GeneratedComponentManager {

    // Component management for Hilt dependency injection
    public ContextWrapper componentManager;
    /**
     * Guards lazy creation of generatedComponent. Together with the volatile field below, every
     * thread sees one fully built ComponentManager.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Recorded once from the first real context. It decides whether getContext() may return the
     * wrapper once the fragment has no host context.
     */
    public boolean contextReady;
    public boolean injected = false;

    /**
     * Called when the fragment is attached to an activity.
     * Initializes the component context for dependency injection.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Rejects re-attachment to a different activity, because the existing wrapper stays bound
        // to the first one. The local copy holds the wrapper as it was before this attach.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // Idempotent pair: calling both onAttach overloads still wraps the context and injects
        // fields only once.
        injectContext();
        injectFields();
    }

    /**
     * Called when the fragment is attached to a context.
     * Initializes the component context for dependency injection.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        injectFields();
    }

    /**
     * Initializes the component context wrapper if not already initialized.
     */
    public final void injectContext() {
        if (componentManager == null) {
            // Calls super.getContext() directly; this class's own getContext() would loop back
            // here.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects dependencies into the fields of this fragment.
     * Only injects if it hasn't been done already.
     */
    public final void injectFields() {
        if (!injected) {
            // Marked before the lookup, so a failure during injection is never retried on a later
            // attach.
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();

            // Inject dependencies
            ((SpecialsFragment) this).analyticsManager =
                    (AnalyticsLogger) component.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    /**
     * Returns the component manager that provides access to the Hilt components.
     */
    @Override
    public final Object generatedComponent() {
        // Lock-free fast path first, then a second check under the lock so only one
        // ComponentManager is ever built.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    /**
     * Returns the context for this fragment.
     */
    @Override
    public final Context getContext() {
        // Returns null when there is no host context and none was retained, matching platform
        // behaviour before attach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        injectContext();
        return componentManager;
    }

    /**
     * Returns the default ViewModel provider factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when layout inflater is requested.
     * Wraps the layout inflater with our component context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own wrapper tied to this fragment, so inflated views resolve
        // against its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
