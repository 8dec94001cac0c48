/*
 * Equips the brewing activity with a component manager made on first need, Hilt's view model
 * factory and a saved-state holder kept for the activity's lifetime. The manager is created at
 * most once per instance, guarded by componentLock. Both generatedComponent and onCreate reach it
 * only through componentManager, and the holder taken in onCreate under a Hilt application is
 * cleared in onDestroy.
 */
package com.taltevio.jde.samba.ui.screens.brewingflow;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.capsule.ActivityInjector;

import com.taltevio.jde.samba.ui.shared.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt's generated base of the brewing flow: it builds the activity's component on first use and has
 * its members injected, through {@link ActivityInjector} index 23, once a context is available.
 */
public abstract class Hilt_BrewingActivity<State, Event>
        extends BaseActivity<State, Event>
        implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    /**
     * This is the monitor for the one-time creation of componentManager. It is final, so every
     * thread locks the same object.
     */
    public final Object componentLock = new Object();
    public SavedStateHandleHolder component;
    public boolean injected = false;

    public Hilt_BrewingActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 23));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Calling componentManager rather than reading the field makes sure the manager exists
        // before its component is asked for.
        return this.componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.component = this.componentManager().getSavedStateHandleHolder();
            if (this.component.isInvalid()) {
                this.component.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // component stays null when onCreate ran under an application that is not a Hilt component
        // holder, and then the clear is skipped.
        if (this.component != null) {
            this.component.clear();
        }
    }
}
