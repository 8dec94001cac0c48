package com.taltevio.jde.samba.ui.screens.settings.ralvitec;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.DeviceTasks;

import ot.HiltFragmentHelper;

import so.ActivityComponentStore;

import uo.ComponentOwner;

/**
 * Injection entry point for machine settings. Its lifecycle overrides are final, so subclasses
 * cannot bypass the extras handling.
 */
public abstract class Hilt_RalviTecActivity<State, Event> extends BaseActivity<State, Event> implements ComponentOwner {
    public DeviceTasks viewModelComponent;
    public volatile ActivityComponentStore activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_RalviTecActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener injects this instance once a context is attached, before onCreate runs. The
        // 24 is passed as given.
        addOnContextAvailableListener(new ActivityInjector(this, 24));
    }

    // Created lazily; double-checked under componentLock.
    public final ActivityComponentStore getActivityComponentManager() {
        // The unlocked read is safe only because the field is volatile; dropping volatile breaks
        // the double-checked creation.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentStore(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object getComponent() {
        return getActivityComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltFragmentHelper.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the creation extras over only while the holder has none.
        if (getApplication() instanceof ComponentOwner && (viewModelComponent = getActivityComponentManager().createViewModelComponent()).isUnset()) {
            viewModelComponent.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Taken as a local so the check and the write agree.
        DeviceTasks viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            // Clears the holder's extras so they are not kept after destruction.
            viewModelComponent.extras = null;
        }
    }
}
