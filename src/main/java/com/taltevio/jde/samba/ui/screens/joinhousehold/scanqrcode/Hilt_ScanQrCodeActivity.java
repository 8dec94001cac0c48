package com.taltevio.jde.samba.ui.screens.joinhousehold.scanqrcode;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.DeviceTasks;

import ot.HiltFragmentHelper;

import so.ActivityComponentStore;

import uo.ComponentOwner;

/**
 * Injection entry point for this screen. Unlike most sibling screens, onCreate and onDestroy are
 * not final, so a subclass override must call super to keep injection and extras handling.
 */
public abstract class Hilt_ScanQrCodeActivity<State, Event> extends BaseActivity<State, Event> implements ComponentOwner {
    public DeviceTasks viewModelComponent;
    public volatile ActivityComponentStore activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_ScanQrCodeActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection happens before onCreate. The 14 is passed as
        // given.
        addOnContextAvailableListener(new ActivityInjector(this, 14));
    }

    // Created lazily; double-checked under componentLock.
    public final ActivityComponentStore getActivityComponentManager() {
        // Checked without the lock first; volatile makes that read see a fully built store.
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
        // Read once into a local so the check and the clear act on the same holder.
        DeviceTasks viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            // Clearing here lets the holder release the extras once the activity is gone.
            viewModelComponent.extras = null;
        }
    }
}
