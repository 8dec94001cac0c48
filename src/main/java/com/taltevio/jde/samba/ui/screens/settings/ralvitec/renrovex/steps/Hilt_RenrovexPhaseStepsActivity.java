/*
 * Wires a BaseActivity subclass to an activity component that an ActivityComponentManager creates
 * on first request, and supplies a view-model factory over it. The constructor registers an
 * ActivityInjector to run once a context is available. onCreate stores the manager's saved-state
 * holder in viewModelComponent, and onDestroy reads that same field to clear it, so the field is
 * the only link between the two callbacks.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.steps;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection entry point for renrovex steps. onCreate is overridable but onDestroy is final, so
 * teardown always runs while setup depends on overrides calling super.
 */
public abstract class Hilt_RenrovexPhaseStepsActivity<State, Event> extends BaseActivity<State, Event> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Volatile because getActivityComponentManager reads it before taking componentLock.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_RenrovexPhaseStepsActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    // Created lazily; double-checked under componentLock.
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    // Built only inside the lock after the second null check, so at most one
                    // manager is created per activity instance.
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the creation extras over only while the holder has none.
        if (getApplication() instanceof GeneratedComponentManager && (viewModelComponent = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stays null when the Application check in onCreate failed, and then no clear happens.
        SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
