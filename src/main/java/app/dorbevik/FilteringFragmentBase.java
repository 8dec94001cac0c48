/*
 * Hilt plumbing for CapsuleFilteringFragment. On the first attach it wraps the host context for
 * the fragment component and injects the analytics logger once. generatedComponent() builds the
 * FragmentComponentManager lazily, and getContext() and onGetLayoutInflater() hand out the wrapped
 * context.
 */
package app.dorbevik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;
import app.core.BaseFragment;
import app.navigation.FragmentComponentImpl;

import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of CapsuleFilteringFragment: wraps its context for the fragment component and injects its members once,
 * on the first attach.
 */
public abstract class FilteringFragmentBase<State, Event> extends ToolbarConfigFragment<State, Event> implements GeneratedComponentManager {

    /**
     * Null until the first generatedComponent() call, then reused for the rest of the fragment's
     * life.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Wrapper around the first host context. It is null until initContextOnce() runs and is never
     * reset, which onAttach(Activity) relies on to detect a different activity.
     */
    public ContextWrapper componentContext;

    /**
     * Whether Hilt's getContext fix is disabled for this host. getContext() reads it to decide
     * whether to return null when detached.
     */
    public boolean getContextFixDisabled;

    /**
     * False until the first injectOnce() call and never cleared, so reattaching does not inject
     * again.
     */
    public boolean injected = false;

    /**
     * Wraps the context and then injects. Each step does its work only on the first attach, so
     * later calls do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextOnce();
        injectOnce();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The injected objects belong to the first activity, so a retained fragment attached to
        // another one fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextOnce();
        injectOnce();
    }

    public final void initContextOnce() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the unwrapped host context at the same moment the wrapper is made, so both
            // reflect only the first attach.
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Set first, so the second onAttach overload does not inject again.
            injected = true;
            FragmentComponentImpl component = (FragmentComponentImpl) generatedComponent();
            // This cast ties the base to CapsuleFilteringFragment. Any other subclass would throw
            // ClassCastException on its first attach.
            CapsuleFilteringFragment fragment = (CapsuleFilteringFragment) this;
            fragment.analyticsManager = (AnalyticsLogger) component.singletonComponent.getAnalyticsLoggerProvider().get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets at most one manager be built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // When there is no host context and the fix is enabled, this returns null. With the fix
        // disabled, the old wrapper is still returned.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextOnce();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created from this fragment go through Hilt's
        // fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the fragment component's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
