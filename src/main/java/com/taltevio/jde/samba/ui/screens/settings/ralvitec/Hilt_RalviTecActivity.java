/*
 * Provides a BaseActivity subclass with an activity-level component, created on first use by an
 * ActivityComponentManager, and a view-model factory drawing on it. generatedComponent and the
 * factory both go through that manager. The constructor adds an ActivityInjector as a listener for
 * when a context is available. With onCreate and onDestroy final, subclasses cannot bypass the
 * storing and clearing of the saved-state holder.
 */
package com.taltevio.jde.samba.ui.screens.settings.ralvitec;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RalviTecActivity<State, Event> extends BaseActivity<State, Event> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Null until getActivityComponentManager first runs; volatile lets its unlocked fast path read
     * the field correctly.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_RalviTecActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Only registered here; the listener runs once the activity's context is available.
        addOnContextAvailableListener(new ActivityInjector(this, 24));
    }

    // Created lazily; double-checked under componentLock.
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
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
        // The superclass factory is kept as the fallback inside the returned factory.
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
        // Local copy; null means the holder was never fetched because the Application check
        // failed.
        SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
