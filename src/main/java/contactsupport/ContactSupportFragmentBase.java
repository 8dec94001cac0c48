/*
 * Injects the analytics logger into ContactSupportFragment through a Hilt fragment component and
 * wraps the fragment's context so later lookups resolve through that component. Both onAttach
 * overloads run initComponentManager and then injectMembers: the first builds the wrapping context
 * once, and the second asks generatedComponent for the component and assigns the field. The
 * component is created lazily under componentLock. getContext, the layout inflater and the default
 * view-model factory all go through the same wrapper or component.
 */
package contactsupport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsLogger;

import app.core.BaseFragment;

import com.taltevio.jde.samba.ui.screens.settings.ralvitec.contactsupport.ContactSupportFragment;

import app.navigation.FragmentComponentImpl;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base that injects the dependencies of {@link ContactSupportFragment} when it is attached.
 */
public abstract class ContactSupportFragmentBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextInjected;
    /**
     * Written under componentLock but read outside it, so volatile lets the double-checked
     * creation in generatedComponent see a fully built object.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A first attach has no wrapper yet and always passes; a later attach fails if the wrapper
        // belongs to a different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();
        injectMembers();
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // getContext reads this flag to decide whether to return null when the fragment has no
            // base context yet.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        // Setting the flag first means that calling both onAttach overloads injects only once.
        if (!injected) {
            injected = true;

            // The cast fails with ClassCastException unless the component is a
            // FragmentComponentImpl, and the next line's cast fails unless this object is a
            // ContactSupportFragment.
            FragmentComponentImpl injector = ((FragmentComponentImpl) generatedComponent());
            ((ContactSupportFragment) this).analyticsManager = (AnalyticsLogger) injector.singletonComponent.analyticsLoggerProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Before attachment the base context is null, so the method returns null unless the flag
        // recorded in initComponentManager says to go on and return the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a component-aware wrapper, so views inflated for this fragment
        // reach the same component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }
}
