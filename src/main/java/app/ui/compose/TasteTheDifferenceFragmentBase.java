/*
 * Connects the fragment to Hilt. On attach it wraps the host context, fills the fragment's
 * analyticsManager from the component once, and then hands the wrapped context to getContext and
 * to the layout inflater. The component manager is created lazily under a lock and reused
 * afterwards, and the default view model factory is passed through Hilt's fragment factory.
 * initContextIfNeeded has to run before getContext can return the wrapper, and injection relies on
 * generatedComponent.
 */
package app.ui.compose;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.screens.tastethedifference.TasteTheDifferenceFragment;

import screencontent.ScreenContentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.navigation.FragmentComponentImpl;

/**
 * Subclasses must be TasteTheDifferenceFragment, because injectFragment casts this to that type.
 */
public abstract class TasteTheDifferenceFragmentBase<State, Event> extends ScreenContentFragment<State, Event> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * created on another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock object used only for the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Wrapper built by the first initContextIfNeeded call and returned by getContext from then on;
     * it stays null until that call.
     */
    public ContextWrapper hiltContext;

    /**
     * Captured from a Hilt flag together with the wrapper; when it is true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean hasInjectedContext;

    /**
     * Ensures the field is injected only once, even though both onAttach overloads call
     * injectFragment.
     */
    public boolean injected = false;

    /**
     * Both steps have no effect after their first run, so repeating them from the other onAttach
     * overload changes nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectFragment();
    }

    /**
     * Called when the fragment is attached to an activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = this.hiltContext;

        // Throws IllegalStateException when a wrapper already exists for a different activity; a
        // first attach with no wrapper yet always passes.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectFragment();

    }

    /**
     * Does nothing once hiltContext is set, so the wrapper and the flag are fixed after the first
     * successful call.
     */
    public final void initContextIfNeeded() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is set before the lookup, so a failed lookup is not retried on a later attach.
        if (!injected) {
            injected = true;
            // Field injection from the fragment component
            FragmentComponentImpl componentHolder = (FragmentComponentImpl) generatedComponent();
            ((TasteTheDifferenceFragment) this).analyticsManager = (analytics.AnalyticsLogger) componentHolder.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    /**
     * Generated component
     */
    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once, guarded by the lock
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every caller gets the component from the single manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned; when the flag is true the
        // wrapper already exists, so the init call below changes nothing.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        } else {
            initContextIfNeeded();
            return hiltContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper for this fragment, so views inflated through it
        // receive the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt fragment factory receives this fragment and the base class's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
