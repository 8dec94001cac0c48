/*
 * Attaches a lazily created activity component to a BaseActivity subclass and routes view-model
 * creation through a factory tied to it. An ActivityInjector is registered in the constructor and
 * fires once a context is available. generatedComponent and onCreate both reach the manager
 * through getActivityComponentManager, so the manager exists before either uses it. onDestroy
 * clears whatever holder onCreate stored.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection entry point for renrovex progress. onCreate and onDestroy are final, keeping the extras
 * setup and teardown fixed.
 */
public abstract class Hilt_RenrovexPhaseProgressActivity<State, Event> extends BaseActivity<State, Event> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Volatile so the lock-free first check in getActivityComponentManager never sees a half-built
     * manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_RenrovexPhaseProgressActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    // Created lazily; double-checked under componentLock.
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    // This second check inside the lock stops two threads that both saw null from
                    // building two managers.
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
        // The superclass factory goes in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the creation extras over only while the holder has none.
        if (getApplication() instanceof GeneratedComponentManager && (viewModelComponent = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null unless onCreate passed the Application check; when null, clear() is skipped.
        SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
