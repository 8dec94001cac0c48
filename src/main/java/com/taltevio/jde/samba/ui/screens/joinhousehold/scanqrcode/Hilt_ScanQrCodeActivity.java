/*
 * Supplies a BaseActivity subclass with a lazily built activity component and a matching
 * view-model factory, and registers an ActivityInjector to run once a context exists. onCreate
 * fetches the component manager's saved-state holder and keeps it in viewModelComponent, and
 * onDestroy clears it. Both callbacks can be overridden here, so an override that does not call
 * super drops the extras setup or the clear.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ScanQrCodeActivity<State, Event> extends BaseActivity<State, Event> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Written once under componentLock and read without it; volatile makes that unlocked read see
     * a complete object.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_ScanQrCodeActivity() {
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjector(this, 14));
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
        // The superclass factory is handed in as the delegate for view models that the wrapping
        // factory does not serve.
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
        // Read into a local. It stays null when onCreate found an Application that is not a
        // GeneratedComponentManager, and then nothing is cleared.
        SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
