/*
 * Gives a plain AppCompatActivity an activity component, reached through componentManager() as a
 * GeneratedComponentManagerHolder, and a view-model factory that wraps the default one. The
 * constructor registers an ActivityInjector for when a context is available. onCreate keeps the
 * saved-state holder and the final onDestroy clears it. onCreate can be overridden, so an override
 * must call super for the holder to be set.
 */
package com.taltevio.jde.samba.ui.screens.landing;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LandingActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Volatile because componentManager() reads it outside the lock; a stale null only costs a
     * trip into the synchronized block.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_LandingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 15));
    }

    // Created lazily; double-checked under componentLock.
    @Override
    public final ActivityComponentManager componentManager() {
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
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory in as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the creation extras over only while the holder has none.
        if (getApplication() instanceof GeneratedComponentManager && (viewModelComponent = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the Application check in onCreate failed, in which case clear() is not
        // reached.
        SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
