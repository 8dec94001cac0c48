package app.createmember;

import analytics.AnalyticsLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core.BaseFragment;
import app.di.factory.AppComponent;
import app.ui.util.ContextUtils;

import com.taltevio.jde.samba.ui.screens.joinhousehold.createmember.CreateMemberProfileFragment;

import components.GeneratedComponentManager;

import inject.HiltFragmentHelper;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Lazily builds its component, wraps the context, and injects the analytics logger once per
 * instance.
 */
public abstract class CreateMemberFragmentBase<State, Event> extends BaseFragment<State, Event> implements GeneratedComponentManager {

    public final Object componentManagerLock = new Object();

    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    public boolean disableGetContextFix;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking; the field is volatile so other threads see a fully built
        // manager.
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
        // Returns null while detached unless the fix-disable flag was set on an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltFragmentHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = componentContext;
        // A retained fragment reattached to another activity would keep the old wrapper, so that
        // case fails fast.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must run before inject so the component can resolve through the wrapped context.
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
        // Inflated views receive a context tied to this fragment, not just the activity.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Set once; later attaches keep the first wrapper and flag.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag stops repeated attaches from injecting again.
        if (injected) {
            return;
        }
        injected = true;
        // The cast fails unless the subclass is the create member profile fragment.
        CreateMemberEntryPoint createMemberEntryPoint = (CreateMemberEntryPoint) generatedComponent();
        ((CreateMemberProfileFragment) this).analyticsManager = (AnalyticsLogger) ((AppComponent) createMemberEntryPoint).component.analyticsLoggerProvider.get();
    }
}
