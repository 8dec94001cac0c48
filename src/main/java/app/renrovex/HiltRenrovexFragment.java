/*
 * On the first attach, the fragment's context is wrapped in a component context wrapper. Injection
 * then runs once, pulling an AnalyticsLogger from the lazily created component. getContext returns
 * that wrapper, and onGetLayoutInflater clones the inflater onto it, so inflated views see the
 * same component-backed context. The default ViewModel factory is wrapped by Hilt's fragment
 * factory.
 */
package app.renrovex;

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

import app.core.BaseFragment;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress.RenrovexPhaseProgressFragment;

import app.navigation.FragmentComponentImpl;



/**
 * Base fragment that builds its dependency component lazily and injects the renrovex progress
 * fragment once per instance.
 */
public abstract class HiltRenrovexFragment<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    /**
     * Component context wrapper. It is null until the first attach, and later attaches reuse it.
     */
    public ContextWrapper componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning
     * the wrapper even after the base fragment's context becomes null.
     */
    public boolean injected;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * other threads.
     */
    public volatile FragmentComponentManager componentManagerImpl = null;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, so this flag keeps injection to a single run
     * per instance.
     */
    public boolean injectedFlag = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentManager;
        // A re-attach is allowed only with the activity the stored wrapper was built for. The
        // first attach passes because the wrapper is still null.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    public final void initializeComponentContext() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, together with the wrapper, so the getContext behaviour stays fixed for
            // this instance.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Calling this creates the component manager on first use, so injection does not
            // depend on any earlier call.
            Object renrovexPhaseProgressFragmentInjector = generatedComponent();
            // The cast means only a RenrovexPhaseProgressFragment may extend this class; any other
            // subclass throws ClassCastException.
            RenrovexPhaseProgressFragment renrovexPhaseProgressFragment = (RenrovexPhaseProgressFragment) this;
            FragmentComponentImpl appComponent = (FragmentComponentImpl) renrovexPhaseProgressFragmentInjector;
            // Fills the analytics field from the singleton component's provider. This must happen
            // before the subclass reads that field.
            renrovexPhaseProgressFragment.analyticsManager = (AnalyticsLogger) appComponent.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerImpl == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one manager.
                if (this.componentManagerImpl == null) {
                    this.componentManagerImpl = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerImpl.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when detached and the fix flag is false. Otherwise the wrapper is
        // built if needed and returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning onto the component wrapper lets views inflated by this fragment resolve the
        // injected context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
