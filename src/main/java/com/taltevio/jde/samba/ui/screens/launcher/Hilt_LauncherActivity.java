/*
 * Gives an AppCompatActivity a lazily built activity component, exposed through
 * generatedComponent, and a view-model factory layered over the default one. The constructor
 * registers an ActivityInjector to run once a context exists. onCreate stores the component
 * manager's saved-state holder and onDestroy clears it. Neither callback is final, so overrides
 * must call super to keep that pairing.
 */
package com.taltevio.jde.samba.ui.screens.launcher;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LauncherActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelComponent;
    public volatile ActivityComponentManager activityComponentManager;
    /**
     * Guards only the one-time creation of activityComponentManager; reads of the built manager
     * take no lock.
     */
    public final Object componentLock;
    public boolean injected;

    public Hilt_LauncherActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 16));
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
        // The default factory from the superclass becomes the fallback inside the returned
        // factory.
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
    public void onDestroy() {
        super.onDestroy();
        // Stays null if the Application check in onCreate failed, so clear() is then skipped.
        SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
