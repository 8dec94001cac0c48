package com.taltevio.jde.samba.ui.screens.launcher;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import animation.values.DeviceTasks;

import ot.HiltFragmentHelper;

import so.ActivityComponentStore;

import uo.ComponentOwner;

/**
 * Injection entry point for the launcher screen. It extends AppCompatActivity, and both onCreate
 * and onDestroy are overridable, so overrides must call super.
 */
public abstract class Hilt_LauncherActivity extends AppCompatActivity implements ComponentOwner {
    public DeviceTasks viewModelComponent;
    public volatile ActivityComponentStore activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_LauncherActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Added before any lifecycle callback so injection is in place by onCreate. The 16 is
        // passed as given.
        addOnContextAvailableListener(new ActivityInjector(this, 16));
    }

    // Created lazily; double-checked under componentLock.
    public final ActivityComponentStore getActivityComponentManager() {
        // The lock is taken only on the first creation; volatile makes the unlocked read valid.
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hands the creation extras over only while the holder has none.
        if (getApplication() instanceof ComponentOwner && (viewModelComponent = getActivityComponentManager().createViewModelComponent()).isUnset()) {
            viewModelComponent.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copied into a local so a concurrent reset cannot slip between the check and the write.
        DeviceTasks viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            // A subclass overriding onDestroy must call super or this clear is skipped.
            viewModelComponent.extras = null;
        }
    }
}
