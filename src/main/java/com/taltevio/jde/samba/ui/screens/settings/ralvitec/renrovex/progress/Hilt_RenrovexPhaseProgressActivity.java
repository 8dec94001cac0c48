package com.taltevio.jde.samba.ui.screens.settings.ralvitec.renrovex.progress;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import animation.values.DeviceTasks;

import ot.HiltFragmentHelper;

import so.ActivityComponentStore;

import uo.ComponentOwner;

/**
 * Injection entry point for renrovex progress. onCreate and onDestroy are final, keeping the extras
 * setup and teardown fixed.
 */
public abstract class Hilt_RenrovexPhaseProgressActivity<State, Event> extends BaseActivity<State, Event> implements ComponentOwner {
    public DeviceTasks viewModelComponent;
    public volatile ActivityComponentStore activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_RenrovexPhaseProgressActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Injection hooks onto context availability, so members are ready before onCreate. The 2
        // is passed as given.
        addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    // Created lazily; double-checked under componentLock.
    public final ActivityComponentStore getActivityComponentManager() {
        // At most one store is ever assigned; later calls return that same store without locking.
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
        // A single field read guards against the value changing between the check and the write.
        DeviceTasks viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            // Nulls the extras once the activity has been destroyed.
            viewModelComponent.extras = null;
        }
    }
}
