package app.dorbevik;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.capsulefiltering.CapsuleFilteringFragment;

import component.ComponentContextWrapper;
import component.ComponentManager;

import app.core.BaseFragment;

import app.navigation.AppComponentImpl;

import injection.GeneratedComponentManager;

import support.HiltFragmentHelper;
import support.Preconditions;

import app.ui.util.ContextUtils;

/**
 * Hilt base for {@link CapsuleFilteringFragment}.
 * Handles context wrapping and dependency injection setup.
 *
 * @param <State> The type representing the UI state for this fragment
 * @param <Event> The type representing user interaction events for this fragment
 */
public abstract class FilteringFragmentBase<State, Event> extends BaseFragment<State, Event>
        implements GeneratedComponentManager {

    // Component management for Hilt dependency injection
    public ComponentContextWrapper componentManager;
    /**
     * Lock for the one-time creation of generatedComponent. With the volatile field below, the
     * double-checked lock in generatedComponent() makes other threads see a fully built
     * ComponentManager.
     */
    public final Object componentLock = new Object();
    public volatile ComponentManager generatedComponent;
    /**
     * Set once in injectContext(). It lets getContext() keep returning the wrapper after
     * super.getContext() has become null.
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
        ComponentContextWrapper componentManager = this.componentManager;
        // A fragment re-attached to a different activity would keep a wrapper bound to the old
        // one, so this fails fast instead. The local copy is read before injectContext() so the
        // check sees the wrapper from any earlier attach.
        Preconditions.checkState(
                componentManager == null || ComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained."
        );
        // Both calls are guarded by null and flag checks. Running them from both onAttach
        // overloads therefore creates and injects only once.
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
            // Uses super.getContext() because this class's getContext() returns this wrapper, and
            // calling it here would recurse back into injectContext().
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextReady = ContextUtils.isContextRetained(super.getContext());
        }
    }

    /**
     * Injects dependencies into the fields of this fragment.
     * Only injects if it hasn't been done already.
     */
    public final void injectFields() {
        if (!injected) {
            // The flag is set before the component lookup. If the lookup or the cast throws,
            // injection is not retried on the next attach.
            injected = true;
            MapDisplayContinuation component = (MapDisplayContinuation) generatedComponent();

            // Inject dependencies
            ((CapsuleFilteringFragment) this).analyticsLogger =
                    (AnalyticsLogger) ((AppComponentImpl) component).component.analyticsLoggerProvider.get();
        }
    }

    /**
     * Returns the component manager that provides access to the Hilt components.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check avoids taking the lock on every call, and
        // the locked check stops two threads from building two managers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponent.getComponent();
    }

    /**
     * Returns the context for this fragment.
     */
    @Override
    public final Context getContext() {
        // Before the first attach, and after detach when the context was not retained, this
        // returns null just as the platform getContext() would.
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
        return HiltFragmentHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when layout inflater is requested.
     * Wraps the layout inflater with our component context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made on every call, so each inflater resolves against this fragment's
        // component.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }
}
