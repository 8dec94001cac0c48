/*
 * Supplies a BaseActivity subclass with an activity-scoped component, built lazily by the
 * component manager, and a view-model factory backed by it. An ActivityInjector registered in the
 * constructor runs once a context exists. onCreate then keeps the manager's saved-state holder,
 * and onDestroy clears it. Both callbacks are final, so subclasses cannot skip either step.
 */
package com.taltevio.jde.samba.ui.screens.joinhousehold;

import app.capsule.ActivityInjector;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_JoinHouseholdActivity<State, Event> extends BaseActivity<State, Event> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder viewModelComponent;
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_JoinHouseholdActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // The listener fires later, once a context is available, and componentLock and injected
        // are already set by then.
        addOnContextAvailableListener(new ActivityInjector(this, 11));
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
        // Wraps the superclass factory as the fallback for view models this factory does not
        // create itself.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // viewModelComponent is assigned only when the Application implements
        // GeneratedComponentManager. Otherwise it stays null and onDestroy skips the clear.
        super.onCreate(bundle);
        // Hands the creation extras over only while the holder has none.
        if (getApplication() instanceof GeneratedComponentManager && (viewModelComponent = getActivityComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }
}
